package jalvatra.alimb.afsimpackages;

/**
 * One row of the country list: name, flag, capital and dialling code.
 */
public class Player {

    private String name;
    private int img;
    private String capital;
    private String code;

    public Player(String name, int img, String capital, String code) {
        this.name = name;
        this.img = img;
        this.capital = capital;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getCapital() {
        return capital;
    }

    public String getCode() {
        return code;
    }
}
