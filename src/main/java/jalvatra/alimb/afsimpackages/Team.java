package jalvatra.alimb.afsimpackages;

import java.util.ArrayList;

/**
 * One group of an expandable list: its label and the labels of its children.
 */
public class Team {

    public String Name;
    public ArrayList<String> players = new ArrayList<>();

    public Team(String Name) {
        this.Name = Name;
    }
}
