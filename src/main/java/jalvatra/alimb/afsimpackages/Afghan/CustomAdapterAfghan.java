/*
 * Shows a list of Team objects as a two-level expandable list. Each Team becomes a group row with
 * its Name and an icon, and each entry of its players list becomes a child row with an icon.
 * Counts and items are read from the list passed to the constructor, so group and child positions
 * follow that list's order. Icons are chosen by comparing the shown text with localized string
 * resources, so matches rely on the data having been built from the same resources in the same
 * locale. A row view is inflated only when the list view offers none to reuse; otherwise the
 * offered view is filled again.
 */
package jalvatra.alimb.afsimpackages.Afghan;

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

public class CustomAdapterAfghan extends BaseExpandableListAdapter {

    /**
     * Context used for resource lookups when choosing icons; the inflater below is taken from it
     * once.
     */
    private Context c;
    private ArrayList<Team> team;
    private LayoutInflater inflater;

    public CustomAdapterAfghan(Context c, ArrayList<Team> team) {
        this.c = c;
        this.team = team;
        inflater=(LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // Every group and child reports id 0; hasStableIds returning false tells the list view not
        // to track items by these ids.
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

        //If current view is null, inflate teams to it
        if(convertView == null){
            // A reused row arrives with the previous group's text and image; the text is always
            // overwritten, but the image changes only when one of the names below matches.
            convertView=inflater.inflate(R.layout.team_afghan,null);
        }

        final Team t= (Team) getGroup(groupPosition);

        //Convert the current view form the resource to a TextView and set the title
        TextView nameTv=(TextView) convertView.findViewById(R.id.textviewHeader);
        final ImageView img=(ImageView) convertView.findViewById(R.id.world);
        final String name=t.Name ;
        nameTv.setText(name);

        // For example, when the group name equals the current locale's internet_bundles string,
        // the wifi image is shown. A name matching no branch leaves the ImageView as it was.
        if (name.equals(c.getResources().getString(R.string.internet_bundles))){
            img.setImageResource(R.drawable.wifi);

        }else if (name.equals(c.getResources().getString(R.string.call_bundles))){
            img.setImageResource(R.drawable.phone3);

        }else if (name.equals(c.getResources().getString(R.string.sms_bundles))){
            img.setImageResource(R.drawable.chat);

        }

        else if (name.equals(c.getResources().getString(R.string.mixed_bundles))){
            img.setImageResource(R.drawable.mix3);

        }else if (name.equals(c.getResources().getString(R.string.international_bundles))){
            img.setImageResource(R.drawable.world);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.player, null);
        }

        // The cast needs every entry of a team's players list to be a String, otherwise
        // getChildView throws ClassCastException.
        final String child = (String) getChild(groupPos, childPos);

        final TextView nameTv = (TextView) convertView.findViewById(R.id.textviewchild);
        final ImageView img=(ImageView) convertView.findViewById(R.id.imgButton);

        nameTv.setText(child);

        String team = getGroup(groupPos).toString();

        // The same text-matching idea applies to children: a child equal to the localized monthly
        // string gets the date image, and unmatched text keeps the current image.
        if (child.equals(c.getResources().getString(R.string.monthly))){
            img.setImageResource(R.drawable.date);

        }else if (child.equals(c.getResources().getString(R.string.weekly))){
            img.setImageResource(R.drawable.calendar);

        }else if (child.equals(c.getResources().getString(R.string.nightly))){
            img.setImageResource(R.drawable.night1);

        }else if (child.equals(c.getResources().getString(R.string.facebook))){
            img.setImageResource(R.drawable.facebook);

        }else if (child.equals(c.getResources().getString(R.string.daily))){
            img.setImageResource(R.drawable.hour24);

        }

        return convertView;
    }
}
