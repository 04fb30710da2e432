/*
 * Feeds an expandable list from a list of Team objects: each Team is a group and each entry of its
 * players list is a child shown as plain text. Group rows show the team Name and choose a logo by
 * comparing that Name with the localized operator names in the string resources. Both row kinds
 * reuse a recycled view when the list passes one in and inflate a layout only when it does not.
 * All ids are zero and hasStableIds is false, so the list cannot rely on ids to track rows.
 */
package jalvatra.alimb.afsimpackages.manage;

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

/**
 * One group row per operator, with its logo, and one child row per credit service.
 */
public class CustomAdapterManage extends BaseExpandableListAdapter {

    private Context c;
    private ArrayList<Team> team;
    private LayoutInflater inflater;

    public CustomAdapterManage(Context c, ArrayList<Team> team) {
        this.c = c;
        this.team = team;
        // The inflater is fetched once from the context and then shared by every group and child
        // row.
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupCount() {
        return team.size();
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // The child count is the size of that team's players list; a position outside the team
        // list throws from ArrayList.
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
        // Every group id is 0, so ids cannot tell groups apart; this matches hasStableIds
        // returning false.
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
        // A null convertView means there is no recycled row, so the group layout is inflated
        // without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_team, null);
        }

        final String name = ((Team) getGroup(groupPosition)).Name;
        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewHeader);
        ImageView img = (ImageView) convertView.findViewById(R.id.world);
        nameTv.setText(name);

        // Matching uses the strings of the current locale, so Name must hold the localized text.
        // When no name matches, no image is set here and a reused row keeps the image it already
        // had.
        if (name.equals(c.getResources().getString(R.string.etisalat))) {
            img.setImageResource(R.drawable.etisalat1);
        } else if (name.equals(c.getResources().getString(R.string.afghan_wireless))) {
            img.setImageResource(R.drawable.afghan1);
        } else if (name.equals(c.getResources().getString(R.string.mtn))) {
            img.setImageResource(R.drawable.mtn);
        } else if (name.equals(c.getResources().getString(R.string.roshan))) {
            img.setImageResource(R.drawable.roshan1);
        } else if (name.equals(c.getResources().getString(R.string.salam))) {
            img.setImageResource(R.drawable.salam1);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.manage_player, null);
        }

        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewchild);
        // The cast assumes each players list holds Strings; any other element type throws
        // ClassCastException.
        nameTv.setText((String) getChild(groupPos, childPos));

        return convertView;
    }
}
