/*
 * Feeds an expandable list from an ArrayList of Team objects. Each Team is one group, with its
 * Name as the header text and its players list as the child rows, which are cast to String when
 * displayed. Both header and child rows pick an icon by comparing the displayed text against
 * localized string resources. Row views are reused through convertView and inflated only when none
 * is passed in.
 */
package jalvatra.alimb.afsimpackages.Roshan;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.Team;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapterRoshan extends BaseExpandableListAdapter {
    /**
     * Obtained once from the constructor's context and used by both getView methods.
     */
    private LayoutInflater inflater;
    /**
     * The adapter keeps this list reference and reads from it directly, so changes to it show up
     * the next time the list redraws.
     */
    private ArrayList<Team> team;
    /**
     * Used to resolve the string resources that decide which icon each row gets.
     */
    private Context c;
    public CustomAdapterRoshan(Context c, ArrayList<Team> team) {
        this.c = c;
        this.team = team;
        inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets clicks on child rows reach the list's child-click listener.
        return true;
    }

    @Override
    public int getGroupCount() {
        return team.size(); // Number of groups
    }

    @Override
    public int getChildrenCount(int groupPos) {
        // Each group has as many children as its Team's players list has entries. An empty list
        // gives a header with nothing under it.
        return team.get(groupPos).players.size(); // Number of children under each group
    }

    @Override
    public Object getGroup(int groupPos) {
        return team.get(groupPos); // Returns the group object itself
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return team.get(groupPos).players.get(childPos); // Returns the child's name
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group reports id 0, which is consistent only because hasStableIds returns false.
        return 0; // Ids are not used
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0; // Ids are not used
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // Inflate the group (top-level) view
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled header arrives with its text and icon from the row it last showed, so both
        // are reset below. Inflating with a null parent means the root's layout_ attributes have
        // no parent to apply to.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.team_roshan, null); // Inflate the group layout
        }

        Team t = (Team) getGroup(groupPosition);

        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewHeader);
        ImageView img=(ImageView)convertView.findViewById(R.id.world);
        String name=t.Name;
        nameTv.setText(name);
        // The header name is matched against resource strings, so the icon follows the device
        // language. A name matching none of them leaves the ImageView unchanged, which for a
        // recycled row is the previous icon.
        if (c.getResources().getString(R.string.internet_bundles).equals(name))
        {
            img.setImageResource(R.drawable.wifi);
        }
        else if (c.getResources().getString(R.string.call_bundles).equals(name))
        {
            img.setImageResource(R.drawable.phone3);
        }
        else if (c.getResources().getString(R.string.sms_bundles).equals(name))
        {
            img.setImageResource(R.drawable.chat);
        }
        else if (c.getResources().getString(R.string.mixed_bundles).equals(name))
        {
            img.setImageResource(R.drawable.mix3);
        }
        else if (c.getResources().getString(R.string.international_bundles).equals(name))
        {
            img.setImageResource(R.drawable.world);
        }



        return convertView; // Return the inflated layout for the group view
    }




    // Inflate the child (second-level) view
    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.player_roshan, null); // Inflate the child layout
        }

        // The cast requires every entry in players to be a String.
        String child = (String) getChild(groupPos, childPos);
        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewchild);
        ImageView img=(ImageView)convertView.findViewById(R.id.imgChild);
        nameTv.setText(child);

        String group= getGroup(groupPos).toString();
        LinearLayout layout=(LinearLayout)convertView.findViewById(R.id.animChild);
        Animation anim= AnimationUtils.loadAnimation(c, R.anim.slide_down);
        // Child rows get an icon by period or service name in the same way as headers, and
        // unmatched names leave the existing image in place.
        if (c.getResources().getString(R.string.monthly).equals(child))
        {
            img.setImageResource(R.drawable.date);
        }
        else if (c.getResources().getString(R.string.weekly).equals(child))
        {
            img.setImageResource(R.drawable.calendar);
        }
        else if (c.getResources().getString(R.string.nightly).equals(child))
        {
            img.setImageResource(R.drawable.night1);
        }
        else if (c.getResources().getString(R.string.daily).equals(child))
        {
            img.setImageResource(R.drawable.hour24);
        }
        else if (c.getResources().getString(R.string.facebook).equals(child))
        {
            img.setImageResource(R.drawable.facebook);
        }

        return convertView; // Return the inflated layout for the child view
    }
}
