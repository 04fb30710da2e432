/*
 * Feeds an ExpandableListView from a list of Team objects. Each Team is a group whose Name is the
 * header text and whose players strings are its children. Each row reuses the recycled view passed
 * in, or inflates its own layout when there is none. It then sets the text and picks an icon by
 * matching that text against localized string resources. Positions index straight into the list,
 * so the constructor's list order is the order shown.
 */
package jalvatra.alimb.afsimpackages.Salam;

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

public class CustomAdapterSalam extends BaseExpandableListAdapter {

    private Context c;
    /**
     * The list is kept by reference and read on every call, so counts and rows always reflect its
     * current contents.
     */
    private ArrayList<Team> team;
    private LayoutInflater inflater;


    public CustomAdapterSalam(Context c, ArrayList<Team> team){
        this.c = c;
        this.team = team;
        inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition){
        // Returning true lets the ExpandableListView pass child taps on to its
        // OnChildClickListener.
        return true;
    }

    @Override
    public int getGroupCount() {
        return team.size();
    }

    @Override
    public int getChildrenCount(int groupPos) {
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
        // Every id is 0. This works only because hasStableIds reports false, so the list never
        // relies on ids.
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

        // A recycled view arrives with the previous row's content, so the text and icon are set
        // again on every call.
        if(convertView==null){
            convertView = inflater.inflate(R.layout.team_salam, null);
        }

        Team t = (Team)getGroup(groupPosition);

        TextView nameTv = (TextView)convertView.findViewById(R.id.textviewHeader);
        ImageView img = (ImageView)convertView.findViewById(R.id.world);

        String name = t.Name;
        nameTv.setText(name);
        // The icon is chosen by comparing Name against resource text. A name that matches no
        // branch keeps whatever image the view already shows, so a new group name needs its own
        // branch here.
        if (c.getResources().getString(R.string.internet_bundles).equals(name)) {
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

        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = inflater.inflate(R.layout.player_salam, null);
        }

        // This cast works only when players holds String values.
        String child = (String) getChild(groupPos,childPos);

        TextView nameTv = (TextView) convertView.findViewById(R.id.textviewchild);
        ImageView img = (ImageView)convertView.findViewById(R.id.imgChildsalam);
        nameTv.setText(child);

        getGroup(groupPos).toString();

        // Child text is matched against the localized period names and facebook in the same way.
        // An unmatched child leaves the image as it was.
        if (c.getResources().getString(R.string.monthly).equals(child)) {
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
        }else if (c.getResources().getString(R.string.facebook).equals(child))
        {
            img.setImageResource(R.drawable.facebook);
        }

        return convertView;
    }

}
