/*
 * Shows a searchable list of countries on an Android screen, each with a flag image, a capital and
 * a dialing code. Four parallel arrays hold the data, and the same index in each array describes
 * one country, so their order is the only link between a name, its capital, its code and its flag.
 * When the screen is created, getPlayers walks those arrays once to build a list of Player
 * objects, which is handed to an Adapter attached to the ListView. Every change to the SearchView
 * text is passed to that adapter's filter, so the visible rows narrow as the user types.
 */
package jalvatra.alimb.afsimpackages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.ArrayList;

/**
 * The activity keeps no data beyond its fixed arrays and view references, and it rebuilds the list
 * from the arrays every time onCreate runs.
 */
public class maincountry extends Activity {

    /**
     * Country names, one per row. This array drives the loop in getPlayers, so its length decides
     * how many rows exist. An entry reordered or inserted here must be reordered or inserted at
     * the same position in namesCapital, code and images; otherwise every later country gets the
     * wrong capital, code and flag.
     */
    String[] names = {
            "آذربایجان"
            , "آرژانتین"
            , "آفریقای جنوبی"
            , "آفریقای مرکزی"
            , "آلبانی"
            , "آلمان"
            , "آنگولا"
            , "اتیوپی(حبشه)"
            , "اتریش"
            , "اردن"
            , "ارمنستان"
            , "اروگوئه"
            , "ازبکستان"
            , "اسپانیا"
            , "استرالیا"
            , "استونی"
            , "اسلوواکی"
            , "افغانستان"
            , "کوادور"
            , "الجزایر"
            , "امارت متحده عربی"
            , "اندونزی"
            , "انگلستان"
            , "اوکراین"
            , "اوگاندا"
            , "ایالات متحده امریکا"
            , "ایتالیا"
            , "ایران"
            , "ایرلند"
            , "ایسلند"
            , "بحرین"
            , "برزیل"
            , "برمه"
            , "بلاروس"
            , "بلژیک"
            , "بلغارستان"
            , "بنگلادش"
            , "بنین"
            , "بوتان"
            , "بورکینافاسو"
            , "بوروندی"
            , "بولیوی"
            , "پاراگوئه"
            , "پانامه"
            , "پاکستان"
            , "پرتغال"
            , "پرو"
            , "پورتوریکو"
            , "تاجکستان"
            , "تانزانیا"
            , "تایلند"
            , "ترکمنستان"
            , "ترکیه"
            , "توگو"
            , "تونس"
            , "جامائیکا"
            , "جزیره موریس"
            , "جمهوری چک"
            , "جمهوری کنگو"
            , "جی بوتی"
            , "چین"
            , "چاد"
            , "دانمارک"
            , "دماغه سبز"
            , "دومینیکن"
            , "رواندا"
            , "روسیه"
            , "رومانی"
            , "زامبیا"
            , "زلاندنو"
            , "ژاپن"
            , "ساحل عاجل"
            , "سائوتومه"
            , "سری لانکا"
            , "سنگاپور"
            , "سنگال"
            , "سن لوسی"
            , "سودان"
            , "سوریه"
            , "سومالی"
            , "سویدن"
            , "سویس"
            , "سیشل"
            , "شیلی"
            , "عربستان سعودی"
            , "عراق"
            , "غزاقستان"
            , "غنا"
            , "فرانسه"
            , "فلسطین"
            , "فنلند"
            , "فیلیپین"
            , "قبرس"
            , "قرقیزستان"
            , "قطر"
            , "کامبوج"
            , "کامرون"
            , "کانادا"
            , "کرواسی"
            , "کره"
            , "کلمبیا"
            , "کنگو"
            , "کنیا"
            , "کوبا"
            , "کمور"
            , "کویت"
            , "گابون"
            , "گرنادا"
            , "گواتمالا"
            , "گینه"
            , "گینه استوایی"
            , "گینه بیسائو"
            , "گینه نو"
            , "لائوس"
            , "لبنان"
            , "لوکزامبورگ"
            , "لهستان"
            , "لیبی"
            , "لیتوانی"
            , "ماداگاسکار"
            , "ماسدونیا"
            , "مالت"
            , "مالزی"
            , "مالی"
            , "مجارستان"
            , "مراکش"
            , "مصر"
            , "مکزیک"
            , "موریتانی"
            , "موزامبیک"
            , "مولداوی"
            , "موناکو"
            , "نپال"
            , "نروژ"
            , "نیجر"
            , "نایجیریا"
            , "نیکاراگوئه"
            , "ونزوئلا"
            , "ویتنام"
            , "هائی تی"
            , "هالند"
            , "هندوستان"
            , "یمن"
            , "یوگسلاوی"
            , "یونان"
    };
    /**
     * Capital of the country at the same index in names. This array must hold at least as many
     * entries as names, or getPlayers throws ArrayIndexOutOfBoundsException when it reaches the
     * missing index. Any entries past names.length are ignored.
     */
    String[] namesCapital = {
            "باکو"
            , "بوئنوس آیرس"
            , "پرتوریا"
            , "بانگی"
            , "تیرانا"
            , "برلین"
            , "لواندا"
            , "آدیس آبابا"
            , "وین"
            , "عمان"
            , "ایروان"
            , "مونته ویدئو"
            , "تاشکند"
            , "مادرید"
            , "کانبرا"
            , "تالین"
            , "براتیسلاوا"
            , "کابل"
            , "کیتو"
            , "الجزیره"
            , "ابوظبی"
            , "جاکارتا"
            , "لندن"
            , "کیف"
            , "کامپالا"
            , "واشنگتن"
            , "رم"
            , "تهران"
            , "دوبلین"
            , "ریکجاویک"
            , "منامه"
            , "برزیلیا"
            , "رانگون"
            , "مینسک"
            , "بروکسل"
            , "صوفیا"
            , "داکا"
            , "پرتونوو"
            , "تیمفو"
            , "آگادوگو"
            , "بوجومبورا"
            , "سوکر"
            , "آسانسیون"
            , "پانامه"
            , "اسلام آباد"
            , "لیسبون"
            , "لیما"
            , "سن خوان"
            , "دوشنبه"
            , "دودوما"
            , "بانکوک"
            , "عشق آباد"
            , "آنکارا"
            , "لوم"
            , "تونس"
            , "کینگستون"
            , "پورت لوئیس"
            , "پراک"
            , "کینشازا"
            , "جی بوتو"
            , "پکن"
            , "ان جامنا"
            , "کپنهاک"
            , "پرایا"
            , "روزو"
            , "کیگالی"
            , "مسکو"
            , "بخارست"
            , "لوزاکا"
            , "ویلینگتون"
            , "توکیو"
            , "یاموسوکرو"
            , "سائوتومه"
            , "کلمبو"
            , "سنگاپور"
            , "داکار"
            , "کانتری"
            , "خارطوم"
            , "دمشق"
            , "موگادیشو"
            , "استکهلم"
            , "برن"
            , "ویکتوریا"
            , "سانتیاگو"
            , "ریاض"
            , "بغداد"
            , "آستانه"
            , "اکرا"
            , "پاریس"
            , "بیت المقدس"
            , "هلسینکی"
            , "مانیل"
            , "نیکوزیا"
            , "بیشکک"
            , "دوحه"
            , "پنوم پن"
            , "یااونده"
            , "اتاوا"
            , "زاگرب"
            , "سئول"
            , "بوگاتا"
            , "برازاویل"
            , "نایروبی"
            , "هاوانا"
            , "مورونی"
            , "کویت"
            , "لیبرویل"
            , "سنت جورجز"
            , "گواتمالا"
            , "کوناکری"
            , "مالابو"
            , "بیساسو"
            , "پورت مورسبی"
            , "ویتیان"
            , "بیروت"
            , "نوکسامبورگ"
            , "ورشو"
            , "تریپولی"
            , "ویلنیوس"
            , "انتانا ناریو"
            , "اسکوپیه"
            , "لاوالت"
            , "کوالالامپور"
            , "باماکو"
            , "بوداپست"
            , "رباط"
            , "قاهره"
            , "مکزیکو"
            , "نواکشوت"
            , "ماپوتو"
            , "شی زینو"
            , "موناکو"
            , "کاتماندو"
            , "اسلو"
            , "نیامی"
            , "ابوجا"
            , "ماناگوئه"
            , "کاراکاس"
            , "هانوی"
            , "پورت اوپرنس"
            , "امستردام"
            , "دهلی نو"
            , "صنعا"
            , "بلگراد"
            , "آتن"
    };
    /**
     * Dialing codes are kept as strings rather than numbers, so they pass through to Player
     * exactly as written, including multi-digit prefixes such as "+1876". Index i matches
     * names[i]. For example, code[0] is "+994", which is paired with names[0] and
     * R.drawable.azerbaijan.
     */
    String[] code = {
            "+994"
            ,"+54"
            ,"+27"
            ,"+236"
            ,"+355"
            ,"+49"
            ,"+244"
            ,"251"
            ,"+43"
            ,"+962"
            ,"+374"
            ,"+598"
            ,"+998"
            ,"+34"
            ,"+61"
            ,"+372"
            ,"+421"
            ,"+93"
            ,"+593"
            ,"+213"
            ,"+971"
            ,"+62"
            ,"+44"
            ,"+380"
            ,"256"
            ,"+1"
            ,"+39"
            ,"+98"
            ,"+353"
            ,"+354"
            ,"973"
            ,"+55"
            ,"+95"
            ,"+375"
            ,"+32"
            ,"+359"
            ,"+880"
            ,"+229"
            ,"975"
            ,"+226"
            ,"+257"
            ,"+591"
            ,"+595"
            ,"507"
            ,"+92"
            ,"+351"
            ,"+51"
            ,"+1939"
            ,"992"
            ,"+255"
            ,"+66"
            ,"993"
            ,"+90"
            ,"+228"
            ,"+216"
            ,"+1876"
            ,"+230"
            ,"+420"
            ,"+243"
            ,"+253"
            ,"+86"
            ,"+235"
            ,"+45"
            ,"+238"
            ,"+1767"
            ,"+250"
            ,"+7"
            ,"+40"
            ,"+260"
            ,"+64"
            ,"+81"
            ,"+225"
            ,"+239"
            ,"+94"
            ,"+65"
            ,"+221"
            ,"+1758"
            ,"+249"
            ,"+963"
            ,"+252"
            ,"+46"
            ,"+41"
            ,"+248"
            ,"+56"
            ,"+966"
            ,"+964"
            ,"7"
            ,"+233"
            ,"+33"
            ,"+972"
            ,"+358"
            ,"+63"
            ,"+357"
            ,"+996"
            ,"974"
            ,"+855"
            ,"+237"
            ,"+1"
            ,"+385"
            ,"+82"
            ,"+57"
            ,"+242"
            ,"+254"
            ,"+53"
            ,"+269"
            ,"+965"
            ,"+241"
            ,"1473"
            ,"+502"
            ,"+224"
            ,"+240"
            ,"+245"
            ,"+675"
            ,"+856"
            ,"961"
            ,"+352"
            ,"+48"
            ,"+218"
            ,"+370"
            ,"+261"
            ,"+389"
            ,"+356"
            ,"+60"
            ,"+223"
            ,"+36"
            ,"+212"
            ,"+20"
            ,"+52"
            ,"+222"
            ,"+258"
            ,"+373"
            ,"+377"
            ,"+977"
            ,"+47"
            ,"+227"
            ,"+234"
            ,"+505"
            ,"+58"
            ,"+84"
            ,"+509"
            ,"+31"
            ,"+91"
            ,"+967"
            ,"+381"
            ,"+30"
    };
    /**
     * Drawable resource ids for the flags, resolved at compile time through the generated R class,
     * so each name here must exist as a drawable resource or the build fails. As with the other
     * arrays, position i must hold the flag for names[i]. Each of the four arrays holds the same
     * number of entries.
     */
    int[] images = {
            R.drawable.azerbaijan
            , R.drawable.argentina
            , R.drawable.south_africa
            , R.drawable.central_african_republic
            , R.drawable.albania
            , R.drawable.germany
            , R.drawable.angola
            , R.drawable.ethiopia
            , R.drawable.austria
            , R.drawable.jordan
            , R.drawable.armenia
            , R.drawable.uruguay
            , R.drawable.uzbekistan
            , R.drawable.spain
            , R.drawable.australia
            , R.drawable.estonia
            , R.drawable.slovakia
            , R.drawable.afghanistan
            , R.drawable.ecuador
            , R.drawable.algeria
            , R.drawable.united_arab_emirates
            , R.drawable.indonezia
            , R.drawable.united_kingdom_great_britain
            , R.drawable.ukraine
            , R.drawable.uganda
            , R.drawable.united_states_of_america_usa
            , R.drawable.italy
            , R.drawable.iran
            , R.drawable.ireland
            , R.drawable.iceland
            , R.drawable.bahrain
            , R.drawable.brazil
            , R.drawable.myanmar_burma
            , R.drawable.belarus
            , R.drawable.belgium
            , R.drawable.bulgaria
            , R.drawable.bangladesh
            , R.drawable.benin
            , R.drawable.bhutan
            , R.drawable.burkina_faso
            , R.drawable.burundi
            , R.drawable.bolivia
            , R.drawable.paraguay
            , R.drawable.panama
            , R.drawable.pakistan
            , R.drawable.portugal
            , R.drawable.peru
            , R.drawable.puerto_rico
            , R.drawable.tajikistan
            , R.drawable.tanzania
            , R.drawable.thailand
            , R.drawable.turkmenistan
            , R.drawable.turkey
            , R.drawable.togo
            , R.drawable.tunisia
            , R.drawable.jamaica
            , R.drawable.mauritius
            , R.drawable.czech_republic
            , R.drawable.congo_kinshasa_zaire
            , R.drawable.djibouti
            , R.drawable.china
            , R.drawable.chad
            , R.drawable.denmark
            , R.drawable.cape_verde
            , R.drawable.dominica
            , R.drawable.rwanda
            , R.drawable.russian_federation
            , R.drawable.romania
            , R.drawable.zambia
            , R.drawable.new_zealand
            , R.drawable.japan
            , R.drawable.cote_divoire
            , R.drawable.sao_tome_principe
            , R.drawable.sri_lanka
            , R.drawable.singapore
            , R.drawable.senegal
            , R.drawable.saint_lucia
            , R.drawable.sudan
            , R.drawable.syria
            , R.drawable.somalia
            , R.drawable.sweden
            , R.drawable.switzerland
            , R.drawable.seychelles
            , R.drawable.chile
            , R.drawable.saudi_arabia
            , R.drawable.iraq
            , R.drawable.kazakhstan
            , R.drawable.ghana
            , R.drawable.france
            , R.drawable.israel
            , R.drawable.finland
            , R.drawable.philippines
            , R.drawable.cyprus
            , R.drawable.kyrgyzstan
            , R.drawable.qatar
            , R.drawable.cambodja
            , R.drawable.cameroon
            , R.drawable.canada
            , R.drawable.croatia
            , R.drawable.south_korea
            , R.drawable.colombia
            , R.drawable.congo_brazzaville
            , R.drawable.kenya
            , R.drawable.cuba
            , R.drawable.comoros
            , R.drawable.kuwait
            , R.drawable.gabon
            , R.drawable.grenada
            , R.drawable.guatemala
            , R.drawable.guinea
            , R.drawable.equatorial_guinea
            , R.drawable.guinea_bissau
            , R.drawable.papua_new_guinea
            , R.drawable.laos
            , R.drawable.lebanon
            , R.drawable.luxembourg
            , R.drawable.poland
            , R.drawable.libya
            , R.drawable.lithuania
            , R.drawable.madagascar
            , R.drawable.macedonia
            , R.drawable.malta
            , R.drawable.malaysia
            , R.drawable.mali
            , R.drawable.hungary
            , R.drawable.morocco
            , R.drawable.egypt
            , R.drawable.mexico
            , R.drawable.mauritania
            , R.drawable.mozambique
            , R.drawable.moldova
            , R.drawable.monaco
            , R.drawable.nepal
            , R.drawable.norway
            , R.drawable.niger
            , R.drawable.nigeria
            , R.drawable.nicaragua
            , R.drawable.venezuela
            , R.drawable.viet_nam
            , R.drawable.haiti
            , R.drawable.netherlands
            , R.drawable.india
            , R.drawable.yemen
            , R.drawable.serbia_yugoslavia
            , R.drawable.greece
    };

    /**
     * List that shows one row per Player. It is assigned in onCreate only after setContentView has
     * inflated the layout.
     */
    ListView lv;
    /**
     * Search box whose text changes are forwarded to the adapter's filter.
     */
    SearchView sv ;
    ImageButton back;

    /**
     * Inflates the layout, binds the list to an adapter built from the country arrays, and wires
     * the search box to that adapter's filter. The order matters: the views are looked up only
     * after the layout is set, and the adapter exists before the listener that captures it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the Activity base class finishes its own setup before any views are
        // touched.
        super.onCreate(savedInstanceState);
        // Inflates activity_maincountry. Without this call, findViewById below would return null,
        // leaving lv and sv null and crashing at setAdapter.
        setContentView(R.layout.activity_maincountry);
        // The casts assume the layout declares listView1 as a ListView and searchView1 as a
        // SearchView. A different widget type under either id throws ClassCastException at
        // startup.
        lv=(ListView)findViewById(R.id.listView1);
        sv=(SearchView)findViewById(R.id.searchView1);
        // Declared final because the anonymous listener below refers to it. getPlayers runs only
        // once, here, so the adapter starts with every country in the arrays.
        final Adapter adapter = new Adapter(this,getPlayers());
        // Rows appear in array order until a query is typed.
        lv.setAdapter(adapter);
        // The listener is registered after setAdapter, so the first text change already has a
        // populated list to filter.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Pressing submit does no extra work, because filtering already happens as each
            // character is typed.
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Returning false lets the SearchView carry out its own default submit handling
                // instead of marking the event as consumed here.
                return false;
            }
            // Called for every edit of the search text, including deletions and clearing the box.
            @Override
            public boolean onQueryTextChange(String query)
            {
                // Hands the full current text to the adapter's filter on every change, including
                // the empty string when the box is cleared. The filter alone decides which rows a
                // query matches and what an empty query shows. Returning false leaves the
                // SearchView's default handling of the change in place.
                adapter.getFilter().filter(query);return false;
            }
        });
    }

    /**
     * Builds the row data by zipping the four arrays by index. For i = 0 it creates
     * Player(names[0], images[0], namesCapital[0], code[0]), which is the first name with
     * R.drawable.azerbaijan and "+994", and so on up to names.length - 1. The argument order is
     * name, image id, capital, code. Capital and code are both strings, so swapping them still
     * compiles but silently exchanges the two fields.
     */
    private ArrayList<Player> getPlayers(){
        // A new list is built on each call, and this class keeps no other reference to it, so the
        // caller owns it.
        ArrayList<Player> Players = new ArrayList<Player>();

        // The loop is bounded by names alone. The other three arrays are read with the same i and
        // must be at least this long.
        for(int i=0;i<names.length;i++){
            // All four values for one country are read at the same index, which is what keeps a
            // row's flag, capital and code matched to its name.
            Player p = new Player(names[i],images[i],namesCapital[i],code[i]);
            Players.add(p);
        }
        // Rows come out in array order, which is the order the ListView shows before any
        // filtering.
        return Players;
    }
}
