/*
 * Reuses the Afghan agency list adapter unchanged for this operator; the constructor only forwards
 * the context and player list to it.
 */
package jalvatra.alimb.afsimpackages.agency_add.mtn;

import android.content.Context;

import jalvatra.alimb.afsimpackages.agency_add.PlayerAgency;
import jalvatra.alimb.afsimpackages.agency_add.afghan.AdapterAgencyAfghan;

import java.util.ArrayList;

public class AdapterAgencyMTN extends AdapterAgencyAfghan {

    public AdapterAgencyMTN(Context context, ArrayList<PlayerAgency> players) {
        super(context, players);
    }
}
