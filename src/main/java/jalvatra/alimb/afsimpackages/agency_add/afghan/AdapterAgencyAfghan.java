/*
 * Narrows a list of agency names as the user types. getFilter hands out one shared filter whose
 * pass collects matching rows from the full list, and publishResults swaps the shown list and
 * refreshes the view. Because getView and getCount read the shown list by position, its size and
 * order decide what each row displays.
 */
package jalvatra.alimb.afsimpackages.agency_add.afghan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import jalvatra.alimb.afsimpackages.R;
import jalvatra.alimb.afsimpackages.agency_add.PlayerAgency;

import java.util.ArrayList;

/**
 * Backs a list of agency names. players is the list shown and filterList the full list that each
 * filter pass searches. AdapterAgencyEtisalat and AdapterAgencyMTN reuse it as it is.
 */
public class AdapterAgencyAfghan extends BaseAdapter implements Filterable {
    CustomeFilter filter;
    Context context;
    ArrayList<PlayerAgency> players;
    ArrayList<PlayerAgency> filterList;

    public AdapterAgencyAfghan(Context context, ArrayList<PlayerAgency> players) {
        this.context = context;
        this.players = players;
        // Both fields start as the same list object, so the unfiltered state needs no copy; only
        // players is reassigned later.
        this.filterList = players;
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public Object getItem(int pos) {
        return players.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // agency_row is inflated only when no recycled row is passed in; a reused row keeps its
        // views and only its text is replaced.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.agency_row, viewGroup, false);

        TextView txtName = (TextView) view.findViewById(R.id.agency_txtName);
        txtName.setText(players.get(pos).getName());

        return view;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share the same filter.
        if (filter == null)
            filter = new CustomeFilter();

        return filter;
    }

    class CustomeFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole filterList, which brings back every
            // row.
            if (constraint != null && constraint.length() > 0) {
                String s = constraint.toString();
                ArrayList<PlayerAgency> filters = new ArrayList<>();

                for (int i = 0; i < filterList.size(); i++) {
                    // contains() is case-sensitive: "ab" keeps "Cab" but not "ABC".
                    if (filterList.get(i).getName().contains(s)) {
                        filters.add(filterList.get(i));
                    }
                }

                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result replaces the shown list; getCount and getView read it after
            // notifyDataSetChanged.
            players = (ArrayList<PlayerAgency>) results.values;
            notifyDataSetChanged();
        }
    }
}
