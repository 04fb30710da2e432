/*
 * Backs a list view of Player rows and lets a text query narrow it. The adapter holds two
 * references: players, which getCount, getItem and getView read, and filterList, which the filter
 * scans. Both start as the same list. CustomeFilter builds its matches from filterList, and
 * publishResults swaps players and refreshes the view, so an empty query brings back the whole
 * list.
 */
package jalvatra.alimb.afsimpackages;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class Adapter extends BaseAdapter implements Filterable{
    /**
     * Created lazily by getFilter and reused for every later query.
     */
    CustomeFilter filter;
    Context context;
    ArrayList<Player> players;
    /**
     * The list the filter searches; nothing reassigns it, so each query starts from all players
     * rather than from the previous result.
     */
    ArrayList<Player> filterList;

    public Adapter(Context context, ArrayList<Player> players) {
        this.context = context;
        this.players = players;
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
        // indexOf compares with equals, so this is pos unless an earlier element is equal to the
        // one at pos.
        return players.indexOf(getItem(pos));
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates custome_row only when no recycled row is passed in; a recycled row is simply
        // refilled below.
        if(view == null)
           view =  inflater.inflate(R.layout.custome_row ,null);

        TextView txtCountry = (TextView) view.findViewById(R.id.txtCountry);
        TextView txtCode = (TextView) view.findViewById(R.id.txtCode);
        TextView txtCapital = (TextView) view.findViewById(R.id.txtcapital);
        ImageView imgCountry = (ImageView) view.findViewById(R.id.imgCountry);

        txtCountry.setText(players.get(pos).getName());
        txtCode.setText(players.get(pos).getCode());
        txtCapital.setText(players.get(pos).getCapital());
        imgCountry.setImageResource(players.get(pos).getImg());

        return view;
    }

    @Override
    public Filter getFilter() {
        if(filter == null)
            filter = new CustomeFilter();

        return filter;
    }

    class CustomeFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
             FilterResults results = new FilterResults();
             // A null or empty query goes to the else branch and returns filterList unchanged.
             // Otherwise the match is a case-sensitive substring test on code or name, so "Ka"
             // matches the name "Kabul" but not "kabul", and each match is copied into a new
             // Player.
             if(constraint!=null && constraint.length()>0){
                 String s = constraint.toString();

                 ArrayList<Player> filters = new ArrayList<>();

                 for(int i = 0 ; i<filterList.size(); i++){

                     if(filterList.get(i).getCode().contains(s)||filterList.get(i).getName().contains(s)){

                         Player p = new Player(filterList.get(i).getName(),filterList.get(i).getImg(),filterList.get(i).getCapital(),filterList.get(i).getCode());
                         filters.add(p);
                     }
                 }

                 results.count = filters.size();
                 results.values = filters;
             }
             else
             {
                 results.count = filterList.size();
                 results.values = filterList;

             }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list; getCount and getView read players, so they show the
            // result once notifyDataSetChanged runs.
            players = (ArrayList<Player>) results.values;
            notifyDataSetChanged();

        }
    }
}
