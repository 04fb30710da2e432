package jalvatra.alimb.afsimpackages;

/**
 * One entry of the side menu; ExpandableListAdapter shows menuName.
 */
public class MenuModel {

    public String menuName;

    public MenuModel(String menuName) {
        this.menuName = menuName;
    }
}
