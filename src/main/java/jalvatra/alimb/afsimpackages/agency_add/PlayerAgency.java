package jalvatra.alimb.afsimpackages.agency_add;

/**
 * One agency row: the agency's name.
 */
public class PlayerAgency {

    private String name;

    public PlayerAgency(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
