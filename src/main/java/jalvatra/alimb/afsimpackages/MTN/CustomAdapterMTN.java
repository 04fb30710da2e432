/*
 * Adapter that feeds an ExpandableListView from a list of Team objects: each Team is a group shown
 * by its Name, and its players strings are the children. Counts and items index straight into that
 * list, so group and child positions equal list indexes. Both row views reuse convertView when
 * given one. Each picks an icon by comparing the row text to localized string resources, so the
 * Team texts must come from the same resources and locale for icons to show.
 */
package jalvatra.alimb.afsimpackages.MTN;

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

public class CustomAdapterMTN extends BaseExpandableListAdapter {

    private Context c;




    private LayoutInflater inflater;
    private ArrayList<Team> team;
    public CustomAdapterMTN(Context c, ArrayList<Team> team)
    {

        this.c=c;
        this.team=team;
        // The inflater is fetched once from the given context; c is kept for resources and
        // animation loading.
        inflater=(LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row take clicks, which the child click listener in
        // activity_mtn relies on.
        return true;
    }

    @Override
    public int getGroupCount() {
        return team.size();
    }

    @Override
    public int getChildrenCount(int groupPos) {

        // The count is the size of that Team's players list; a groupPos outside the team list
        // throws from the ArrayList.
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
        // Every group and child reports id 0, so ids cannot tell rows apart; the click handling in
        // activity_mtn works from positions instead.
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
        if(convertView==null)
        {
            // Inflating with a null parent skips applying the row root's XML layout params against
            // the list; a recycled row keeps its views and only gets new text and icon.
            convertView=inflater.inflate(R.layout.team_mtn, null);
        }




        Team t=(Team) getGroup(groupPosition);
        TextView nameTv= (TextView)convertView.findViewById(R.id.textviewHeader);
        ImageView img = (ImageView)convertView.findViewById(R.id.world);
        String name = t.Name;
        nameTv.setText(name);
        // The icon comes from an exact match of the group name, e.g. a group built from
        // R.string.call_bundles gets phone3. With no match the ImageView keeps its current image,
        // which on a recycled row is the previous row's icon.
        if(c.getResources().getString(R.string.internet_bundles).equals(name)){
            img.setImageResource(R.drawable.wifi);
        }else if (c.getResources().getString(R.string.call_bundles).equals(name)){
            img.setImageResource(R.drawable.phone3);
        }else if (c.getResources().getString(R.string.sms_bundles).equals(name)){
            img.setImageResource(R.drawable.chat);
        }else if (c.getResources().getString(R.string.mixed_bundles).equals(name)){
            img.setImageResource(R.drawable.mix3);
        }else if (c.getResources().getString(R.string.international_bundles).equals(name)){
            img.setImageResource(R.drawable.world);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null)
        {
            convertView=inflater.inflate(R.layout.player_mtn, null);
        }
        // The cast relies on every child entry being a String, as getData in activity_mtn adds.
        String child=(String)getChild(groupPos, childPos);

        TextView nameTv=(TextView)convertView.findViewById(R.id.txtchildMTN);
        ImageView img=(ImageView)convertView.findViewById(R.id.imgCheMTN);

        nameTv.setText(child);
        String descry=getGroup(groupPos).toString();
        LinearLayout layout=(LinearLayout)convertView.findViewById(R.id.animChild);
        Animation animation = AnimationUtils.loadAnimation(c, R.anim.slide_down);
        // Icons are chosen by text alone, so the same label gets the same icon in every group,
        // e.g. weekly shows calendar under both call and SMS bundles; unmatched labels keep the
        // recycled row's image.
        if(c.getResources().getString(R.string.monthly).equals(child)){
            img.setImageResource(R.drawable.date);
        }else if (c.getResources().getString(R.string.weekly).equals(child)){
            img.setImageResource(R.drawable.calendar);
        }else if (c.getResources().getString(R.string.nightly).equals(child)){
            img.setImageResource(R.drawable.night1);
        }else if (c.getResources().getString(R.string.daily).equals(child)){
            img.setImageResource(R.drawable.hour24);
        }else if (c.getResources().getString(R.string.facebook).equals(child)){
            img.setImageResource(R.drawable.facebook);
        }


        return convertView;
    }
}
