/*
 * Adapts a list of Team objects to an expandable list. Each Team is a group row showing its Name,
 * and each entry of its players list is a child row shown as text. Both row kinds reuse
 * convertView when one is given. Each row picks its icon by comparing the shown text with
 * localized strings from resources, so whether a row matches depends on the current locale's
 * values. The list passed to the constructor is kept by reference, not copied.
 */
package jalvatra.alimb.afsimpackages.Etisalat;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterEtisalat extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Positions from the list view index straight into this list and into each Team's players, so
     * a position out of range throws IndexOutOfBoundsException.
     */
    private ArrayList<Team> team;
    private LayoutInflater inflater;


    public CustomAdapterEtisalat(Context context,ArrayList<Team> team) {
        this.context = context;
        this.team = team;
        // The inflater is fetched once from the context and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver click events for any child row.
        return true;
    }

    @Override
    public int getGroupCount() {
        return team.size();
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // The child count is the size of that group's players list, which must be non-null.
        return team.get(groupPos).players.size();
    }

    @Override
    public Object getGroup(int groupPos) {
        return team.get(groupPos);
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return team.get(groupPos).players.get(childPos);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, and hasStableIds is false, so the list view tracks
        // rows by position rather than by id.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled row is offered. With a null root, the layout's
        // own root parameters are not applied against the parent.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.team_etisalat, null);

        Team t = (Team) getGroup(groupPosition);
        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewHeader);
        ImageView img=(ImageView) convertView.findViewById(R.id.world);
        String name = t.Name;
        nameTv.setText(name);
        // Matching is exact equality with the localized bundle titles. For example, a Name equal
        // to the call_bundles string gets phone3. A name matching none of the five leaves the
        // ImageView unchanged, so a recycled row keeps its previous icon.
        if(context.getResources().getString(R.string.internet_bundles).equals(name))
        {
            img.setImageResource(R.drawable.wifi);
        }
        else if(context.getResources().getString(R.string.call_bundles).equals(name))
        {
            img.setImageResource(R.drawable.phone3);
        }
        else if(context.getResources().getString(R.string.sms_bundles).equals(name))
        {
            img.setImageResource(R.drawable.chat);
        }
        else if(context.getResources().getString(R.string.mixed_bundles).equals(name))
        {
            img.setImageResource(R.drawable.mix3);
        }
        else if(context.getResources().getString(R.string.international_bundles).equals(name))
        {
            img.setImageResource(R.drawable.world);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = inflater.inflate(R.layout.player_eitsalat, null);
        // The cast requires each players entry to be a String, and any other type throws
        // ClassCastException here.
        String child = (String) getChild(groupPos, childPos);
        TextView nameTv = (TextView) convertView.findViewById(R.id.txtChetisalat);
        ImageView img=(ImageView)convertView.findViewById(R.id.imgChetisalat);

        nameTv.setText(child);

        String title=getGroup(groupPos).toString();
        // Uses the same exact-match scheme as the groups, here against the period labels and
        // facebook. For example, a child equal to the weekly string gets the calendar drawable,
        // and an unmatched child keeps the recycled row's icon.
        if(context.getResources().getString(R.string.monthly).equals(child))
        {
            img.setImageResource(R.drawable.date);
        }
        else if(context.getResources().getString(R.string.weekly).equals(child))
        {
            img.setImageResource(R.drawable.calendar);
        }
        else if(context.getResources().getString(R.string.nightly).equals(child))
        {
            img.setImageResource(R.drawable.night1);
        }
        else if(context.getResources().getString(R.string.facebook).equals(child))
        {
            img.setImageResource(R.drawable.facebook);
        }
        else if(context.getResources().getString(R.string.daily).equals(child))
        {
            img.setImageResource(R.drawable.hour24);
        }
        return convertView;
    }

}
