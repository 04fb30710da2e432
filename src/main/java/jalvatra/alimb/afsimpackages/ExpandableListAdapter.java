/*
 * Feeds an expandable navigation list: group rows come from listDataHeader, and each group's
 * children come from listDataChild, keyed by the same MenuModel. getGroupView and getChildView
 * inflate a row only when none is recycled and set its text from menuName. They then pick icons
 * and colours by comparing that text with localised string resources. Group and child ids are just
 * their positions, which fits hasStableIds reporting false.
 */
package jalvatra.alimb.afsimpackages;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<MenuModel> listDataHeader;
	/**
	 * Children for each header. A header with no entry counts as having no children in
	 * getChildrenCount, but getChild expects a list to exist for the group it is asked about.
	 */
	private HashMap<MenuModel, List<MenuModel>> listDataChild;

	public ExpandableListAdapter(Context context, List<MenuModel> listDataHeader,
			HashMap<MenuModel, List<MenuModel>> listChildData) {
		this.context = context;
		this.listDataHeader = listDataHeader;
		this.listDataChild = listChildData;
	}

	@Override
	public MenuModel getChild(int groupPosition, int childPosititon) {
		// Looks up the group's header and then indexes its child list; the list view only asks for
		// child positions below getChildrenCount for that group.
		return this.listDataChild.get(listDataHeader.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public android.view.View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, android.view.View convertView, ViewGroup parent) {

		// Only menuName is used to render the child, and the branches below choose every colour
		// and logo from this text.
		final String childText = getChild(groupPosition, childPosition).menuName;

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.player_navigation, null);
		}

        LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.animChild);
        // Loaded anew on each call; it is started on the animChild layout in each of the five
        // matching branches.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.slide_down);

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.textviewchild);
        ImageView img = (ImageView)convertView.findViewById(R.id.imgButton);


         View view = convertView.findViewById(R.id.lineCardView1);
        View view2 = convertView.findViewById(R.id.lineCardView2);
        CardView cardView2 = (CardView)convertView.findViewById(R.id.playerCardView);
        CardView cardView = (CardView)convertView.findViewById(R.id.imagecardview);

		txtListChild.setText(childText);

        // The match succeeds only if menuName equals the resource string for the current locale.
        // Each branch applies one hex colour to both cards and both divider lines and sets its own
        // logo. Text matching none of the five starts no animation and keeps whatever colours and
        // image the recycled view last had.
        if(childText.equals(context.getResources().getString(R.string.etisalat))) {
            linearLayout.startAnimation(animation);
            cardView.setCardBackgroundColor(Color.parseColor("#00C853"));
            img.setImageResource(R.drawable.etisalat1);
            cardView2.setCardBackgroundColor(Color.parseColor("#00C853"));
            view.setBackgroundColor(Color.parseColor("#00C853"));
            view2.setBackgroundColor(Color.parseColor("#00C853"));
        }

        else if(childText.equals(context.getResources().getString(R.string.afghan_wireless))) {
            linearLayout.startAnimation(animation);
            cardView.setCardBackgroundColor(Color.parseColor("#2992ce"));
            img.setImageResource(R.drawable.afghan1);
            cardView2.setCardBackgroundColor(Color.parseColor("#2992ce"));
            view.setBackgroundColor(Color.parseColor("#2992ce"));
            view2.setBackgroundColor(Color.parseColor("#2992ce"));
        }
        else if(childText.equals(context.getResources().getString(R.string.mtn))) {
            cardView.setCardBackgroundColor(Color.parseColor("#FDCA03"));
            img.setImageResource(R.drawable.mtn);
            linearLayout.startAnimation(animation);
            cardView2.setCardBackgroundColor(Color.parseColor("#FDCA03"));
            view.setBackgroundColor(Color.parseColor("#FDCA03"));
            view2.setBackgroundColor(Color.parseColor("#FDCA03"));
        }
        else if(childText.equals(context.getResources().getString(R.string.roshan))) {
            cardView.setCardBackgroundColor(Color.parseColor("#EF012A"));
            img.setImageResource(R.drawable.roshan1);
            linearLayout.startAnimation(animation);
            cardView2.setCardBackgroundColor(Color.parseColor("#EF012A"));
            view.setBackgroundColor(Color.parseColor("#EF012A"));
            view2.setBackgroundColor(Color.parseColor("#EF012A"));
        }
        else if(childText.equals(context.getResources().getString(R.string.salam))) {
            cardView.setCardBackgroundColor(Color.parseColor("#33a6e7"));
            img.setImageResource(R.drawable.salam1);
            linearLayout.startAnimation(animation);
            cardView2.setCardBackgroundColor(Color.parseColor("#33a6e7"));
            view.setBackgroundColor(Color.parseColor("#33a6e7"));
            view2.setBackgroundColor(Color.parseColor("#33a6e7"));

        }

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 when a header has no child list in the map, so that group shows nothing to
		// expand.
		return (this.listDataChild.get(listDataHeader.get(groupPosition))==null ? 0
                : this.listDataChild.get(listDataHeader.get(groupPosition)).size());
	}

	@Override
	public MenuModel getGroup(int groupPosition) {
		return this.listDataHeader.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.listDataHeader.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Position-based ids change when headers are inserted or removed, which is why
		// hasStableIds returns false.
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public android.view.View getGroupView(int groupPosition, boolean isExpanded,
			android.view.View convertView, ViewGroup parent) {
		String headerTitle = getGroup(groupPosition).menuName;

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Group rows use the team_navigation layout, which is separate from the
			// player_navigation layout used for child rows.
			convertView = infalInflater.inflate(R.layout.team_navigation, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.textviewHeader);
		ImageView img = (ImageView)convertView.findViewById(R.id.world);
		ImageView indicator = (ImageView)convertView.findViewById(R.id.indicator);

		// Bold is reapplied on every bind, so a recycled row always shows the header in bold.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		// Seven titles each get an icon and one of two down-arrow drawables. Internet settings and
		// branch address use ic_keyboard_arrow_down_24dp, and the other five use the 24dp2
		// variant. A title matching none keeps the recycled row's earlier images.
		if(headerTitle.equals(context.getResources().getString(R.string.language))){
			img.setImageResource(R.drawable.trans);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp2);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.country_code))){
			img.setImageResource(R.drawable.world_map);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp2);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.internet_settings))){
			img.setImageResource(R.drawable.internet);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.branch_address))){
			img.setImageResource(R.drawable.google);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.about_lable))){
			img.setImageResource(R.drawable.info);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp2);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.share))){
			img.setImageResource(R.drawable.share);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp2);
		}
		else if(headerTitle.equals(context.getResources().getString(R.string.exit))){
			img.setImageResource(R.drawable.exit);
            indicator.setImageResource(R.drawable.ic_keyboard_arrow_down_24dp2);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids here are positions rather than identities of the MenuModel items, so they cannot be
		// reported as stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row is selectable in every group.
		return true;
	}

}
