/*
 * Builds a lookup table from English names of festivals, observances and memorial days to
 * Devanagari display strings. The table is filled once, in a static initializer, when the class is
 * initialized. Java finishes that initialization before any outside access to holidayNames, so
 * ordinary reads see every entry already present. Callers look names up by exact English key; a
 * name with no entry gives null from get. Several keys map to identical strings, so the table
 * cannot be reversed into a one-to-one mapping.
 */
package app.festival.names;

import java.util.HashMap;

/**
 * Holds only static state and declares no methods, so creating an instance adds nothing; all use
 * goes through the static field.
 */
public class FestivalNames {
    /**
     * Public, static and not final, so any code can read it, add or remove entries, or replace the
     * whole map; later lookups anywhere see those changes. Keys must match exactly, including
     * case, spaces, apostrophes and parentheses: "Children's Day" finds an entry, but "childrens
     * day" returns null.
     */
    public static HashMap<String, String> holidayNames;

    static {
        // A plain HashMap created with default settings; it resizes as the puts below add entries.
        // Iteration order follows hashing, not the order of these lines, so code that lists the
        // entries will not see them alphabetically.
        holidayNames = new HashMap<String, String>();
        // The Adhika Masik Durgashtami key stores the same Devanagari text as the Durga Ashtami
        // key further down. A display built from values alone shows both events under one label.
        holidayNames.put("Adhika Masik Durgashtami", "दुर्गा अष्टमी");
        holidayNames.put("Adhika Masik Shivaratri", "शिवरात्रि");
        // Shares its value with the Pradosh Vrat key, in the same way as the Adhika Durgashtami
        // pair above.
        holidayNames.put("Adhika Pradosh Vrat", "प्रदोष व्रत");
        holidayNames.put("Akhand Teej", "अखण ट्रीज");
        holidayNames.put("Anant Chaturdashi", "अनंत चतुर्दशी");
        holidayNames.put("Annakut", "अन्नाकूट");
        holidayNames.put("Ashadha Navratri", "आषा\u095d नवरात्रि");
        holidayNames.put("Ashtami Shraddha", "अष्टमी श्राद्ध");
        holidayNames.put("Ashwin Adhika Maas Ends", "आश्विन अधिक मास समाप्त");
        holidayNames.put("Ayudha Puja", "आयुध पूजा");
        holidayNames.put("Baisakhi", "बैसाखी");
        holidayNames.put("Bali Pratipada", "बलिप्रतिपदा");
        holidayNames.put("Bank Holiday", "बैंक की छुट्टी");
        // Bhai Dooj and the Bhaiya Dooj entry below are separate keys with separate values. Lookup
        // does no normalising, so each spelling a caller may pass needs its own entry.
        holidayNames.put("Bhai Dooj", "भाई दूज");
        holidayNames.put("Bhaiya Dooj", "भैया दूज");
        holidayNames.put("Buddha Jayanti", "बुद्ध जयंती");
        holidayNames.put("Chaitra Adhika Maas Ends", "चैत्र अधिक मास समाप्त");
        holidayNames.put("Chaitra Navratri", "चैत्र नवरात्रि");
        holidayNames.put("Chaliya Saheb Ends (Pimpri)", "चलिया साहेब समाप्त (पिंपरी)");
        holidayNames.put("Chaliya Saheb Start (Pimpri)", "चलिया साहेब शुरू (पिंपरी)");
        // Lookup matches whole keys only. "Chand" and "Chand Grahan" are two independent entries,
        // and a longer name is never resolved by a shorter key that starts it.
        holidayNames.put("Chand", "चंड्र");
        holidayNames.put("Chand Grahan", "चंड्र ग्रहण");
        holidayNames.put("Chaturdashi Shraddha", "चतुर्दशी श्राद्ध");
        holidayNames.put("Chaturthi Shraddha", "चतुर्थी श्राद्ध");
        holidayNames.put("Chetti Chand", "चेट्री चंड्र");
        holidayNames.put("Chhath Puja", "छठ पूजा");
        holidayNames.put("Children's Day", "बाल डींहं");
        holidayNames.put("Chopda Puja", "चोपड\u093cा पूजा");
        holidayNames.put("Christmas", "क्रिसमस");
        holidayNames.put("Dahi Handi", "दही हंडी");
        holidayNames.put("Dashami Shraddha", "दशमी श्राद्ध");
        holidayNames.put("Dhanteras", "धनतेरस");
        holidayNames.put("Diwali", "डियारी");
        holidayNames.put("Durga Ashtami", "दुर्गा अष्टमी");
        holidayNames.put("Durga Balidan", "दुर्गा बालिदान");
        holidayNames.put("Durga Visarjan", "दुर्गा विसर्जन");
        holidayNames.put("Dussehra", "दशहरा");
        holidayNames.put("Dwadashi Shraddha", "द्वादशी श्राद्ध");
        holidayNames.put("Dwitiya Shraddha", "द्वित्य श्राद्ध");
        holidayNames.put("Earth Day", "पृथ्वी डींहं");
        holidayNames.put("Ekadashi Shraddha", "एकादशी श्राद्ध");
        holidayNames.put("Engineer's Day", "अभियंता डींहं");
        holidayNames.put("English New Year", "अंग्रेजी नयो साल");
        holidayNames.put("Father's Day", "पिता डींहं");
        // The Mangala Gauri and Shravan Somwar series spell the ordinal as an English word (First,
        // Second and so on). A caller that builds keys from numbers must produce those exact
        // words, or get returns null.
        holidayNames.put("Fifth Mangala Gauri Vrat", "पांचवां मंगला गौरी व्रत");
        holidayNames.put("Fifth Shravan Somwar Vrat", "पांचवां श्रवण सोमवर व्रत");
        holidayNames.put("First Mangala Gauri Vrat", "पहला मंगला गौरी व्रत");
        holidayNames.put("First Shravan Somwar Vrat", "पहला श्रवण सोमवर व्रत");
        holidayNames.put("Fourth Mangala Gauri Vrat", "चौथा मंगला गौरी व्रत");
        holidayNames.put("Fourth Shravan Somwar Vrat", "चौथा श्रवण सोमवर व्रत");
        holidayNames.put("Friendship Day", "मित्रता डींहं");
        holidayNames.put("Gandhi Jayanti", "गांधी जयंती");
        holidayNames.put("Gandhi Punyatithi", "गांधी पुण्यतिथि");
        holidayNames.put("Ganesh Chaturthi", "गणेश चतुर्थी");
        holidayNames.put("Ganesh Choth", "गणेश चौथ");
        holidayNames.put("Ganesh Visarjan", "गणेश विसर्जन");
        holidayNames.put("Ganesha Jayanti", "गणेश जयंती");
        holidayNames.put("Ganga Dussehra", "गंगा दशहरा");
        holidayNames.put("Ganga Saptami", "गंगा सप्तमी");
        holidayNames.put("Gauri Puja", "गौरी पूजा");
        holidayNames.put("Gauri Vrat Begins", "गौरी व्रत प्रारम्भ");
        holidayNames.put("Gauri Vrat Ends", "गौरी व्रत समाप्ति");
        holidayNames.put("Ghatasthapana", "घटस्थापना");
        holidayNames.put("Gogo (Nag Panchami)", "गोगियो - नाग पंचमी");
        holidayNames.put("Good Friday", "गुड फ्राइडे");
        holidayNames.put("Gopashtami", "गोपाष्टमी");
        holidayNames.put("Govardhan Puja", "गोवर्धन पूजा");
        holidayNames.put("Guru Gobind Singh Jayanti", "गुरु गोबिंद सिंह जयंती");
        holidayNames.put("Guru Nanak Jayanti", "गुरु नानक जयंती");
        holidayNames.put("Gyaras", "ग्यारस");
        holidayNames.put("Hanuman Jayanti", "हनुमान जयंती");
        holidayNames.put("Hanuman Puja", "हनुमान पूजा");
        holidayNames.put("Hariyali Teej", "हरिली तीज");
        holidayNames.put("Hartalika Teej", "हरतालिका तेज");
        holidayNames.put("Holi", "होली");
        holidayNames.put("Holika Dahan", "होलिका दहन");
        holidayNames.put("Independence Day", "स्वतंत्रता डींहं");
        holidayNames.put("International Women's Day", "अंतर्राष्ट्रीय महिला डींहं");
        holidayNames.put("International Workers' Day", "अंतर्राष्ट्रीय श्रमिक डींहं");
        holidayNames.put("International Yoga Day", "अंतर्राष्ट्रीय योग डींहं");
        holidayNames.put("Jayaparvati Vrat Begins", "जयापरवती व्रत शुरू");
        holidayNames.put("Jayaparvati Vrat Ends", "जयापरवती व्रत समाप्त");
        holidayNames.put("Jhulelal Jayanti", "झूलाल जयंती");
        holidayNames.put("Jivitputrika Vrat", "जिवितपुत्रिका व्रत");
        holidayNames.put("Jyeshtha Adhika Maas Ends", "ज्येष्ठ अधिक मास समाप्त");
        holidayNames.put("Jyeshtha Gauri Avahana", "ज्येष्ठ गौरी अवहाण");
        holidayNames.put("Jyeshtha Gauri Puja", "ज्येष्ठ गौरी पूजा");
        holidayNames.put("Jyeshtha Gauri Visarjana", "ज्येष्ठ गौरी विसर्जन");
        holidayNames.put("Kali Chaudas", "काली चौदास");
        holidayNames.put("Kali Puja", "काली पूजा");
        holidayNames.put("Kansa Vadh", "कंस वाध");
        holidayNames.put("Karwa Choth", "करवा चौथ");
        holidayNames.put("Kedar Gauri Vrat", "केदार गौरी व्रत");
        holidayNames.put("Kojagara Puja", "कोजागरा पूजा");
        holidayNames.put("Kokila Vrat", "कोकीला व्रत");
        holidayNames.put("Krishna Janmashtami", "कृष्ण जन्माष्टमी");
        holidayNames.put("Labh Panchami", "लाभ पंचमी");
        holidayNames.put("Lakshmi Jayanti", "लक्ष्मी जयंती");
        holidayNames.put("Lakshmi Panchami", "लक्ष्मी पंचमी");
        holidayNames.put("Lakshmi Puja", "लक्ष्मी पूजा");
        holidayNames.put("Lal Loi", "लाल लोई");
        // These Leaped values end in several trailing spaces, and the map keeps them as written.
        // Code that compares, measures or centres these strings sees the spaces unless it trims
        // them.
        holidayNames.put("Leaped Fifth Shravan Mangala Gauri Vrat", "श्रावण अधिक पांचवां मंगला गौरी व्रत    ");
        holidayNames.put("Leaped First Shravan Mangala Gauri Vrat", "श्रावण अधिक प्रथम मंगला गौरी व्रत    ");
        holidayNames.put("Leaped First Shravan Somwar Vrat", "श्रावण अधिक प्रथम सोमवार व्रत    ");
        holidayNames.put("Leaped Fourth Shravan Mangala Gauri Vrat", "श्रावण अधिक चतुर्थ मंगला गौरी व्रत    ");
        holidayNames.put("Leaped Fourth Shravan Somwar Vrat", "श्रावण अधिक चतुर्थ सोमवार व्रत    ");
        holidayNames.put("Leaped Second Shravan Mangala Gauri Vrat", "श्रावण अधिक द्वितीय मंगला गौरी व्रत    ");
        holidayNames.put("Leaped Second Shravan Somwar Vrat", "श्रावण अधिक द्वितीय सोमवार व्रत    ");
        holidayNames.put("Leaped Third Shravan Mangala Gauri Vrat", "श्रावण अधिक तृतीय मंगला गौरी व्रत    ");
        holidayNames.put("Leaped Third Shravan Somwar Vrat", "श्रावण अधिक तृतीय सोमवार व्रत    ");
        // Longest Day of Year and Shortest Day of Year are separate keys. Each key is looked up as
        // a whole phrase, so one does not match the other.
        holidayNames.put("Longest Day of Year", "साल का सबसे लंबा दिन");
        holidayNames.put("Magh Navratri", "माघ नवरात्रि");
        holidayNames.put("Magh Shraddha", "माघ श्राद्ध");
        holidayNames.put("Maha Bharani", "महाभारणी");
        holidayNames.put("Maha Navami", "महा नवमी");
        holidayNames.put("Maha Sangada Hara Chathurti", "महा सन्कद हर चतुर्थी");
        holidayNames.put("Maha Shivaratri", "महा शिवरात्रि");
        holidayNames.put("Mahalakshmi Sagara Begins", "महालक्ष्मी सगडा शुरू");
        holidayNames.put("Mahalakshmi Sagara Ends", "महालक्ष्मी सगडा समाप्ति");
        holidayNames.put("Makar Sankranti", "मकर संक्रांति");
        holidayNames.put("Masik Durgashtami", "मासिक दुर्गाष्टमी");
        holidayNames.put("Masik Shivaratri", "मासिक शिवरात्रि");
        holidayNames.put("Mother's Day", "मातृ डींहं");
        holidayNames.put("Nag Pancham", "नाग पंचम");
        holidayNames.put("Narak Chaturdashi", "नारक चतुर्दशी");
        holidayNames.put("National Youth Day", "राष्ट्रीय युवा डींहं");
        holidayNames.put("Navami Shraddha", "नवमी श्राद्ध");
        holidayNames.put("Navratri Begins", "नवरात्रि शुरू होती है");
        holidayNames.put("Panchami Shraddha", "पंचमी श्राद्ध");
        holidayNames.put("Phulera Dooj", "फुलेरा दूज");
        holidayNames.put("Pitrupaksha Begins", "पितृपक्ष प्रारम्भ");
        holidayNames.put("Pradosh Vrat", "प्रदोष व्रत");
        holidayNames.put("Pratipada Shraddha", "प्रतिपाद श्राद्ध");
        holidayNames.put("Purnima Shraddha", "पूर्णिमा श्राद्ध");
        holidayNames.put("Raksha Bandhan", "रक्षाबंधन");
        holidayNames.put("Ram Navami", "राम नवमी");
        holidayNames.put("Rang Panchami", "रंग पंचमी");
        holidayNames.put("Republic Day", "गणतंत्र डींहं");
        holidayNames.put("Rishi Panchami", "ऋषि पंचमी");
        holidayNames.put("Sanskrit Diwas", "संस्कृत डींहं");
        holidayNames.put("Saptami Shraddha", "सप्तमी श्राद्ध");
        holidayNames.put("Saraswati Avahan", "सरस्वती अवान");
        holidayNames.put("Saraswati Balidan", "सरस्वती बलिदान");
        holidayNames.put("Saraswati Puja", "सरस्वती पूजा");
        holidayNames.put("Saraswati Visarjan", "सरस्वती विसर्जन");
        // The parentheses are part of the key, so "Satyanarayan" without "(Poonam)" has no entry.
        holidayNames.put("Satyanarayan (Poonam)", "सत्यनारायण (पूनम)");
        holidayNames.put("Sawan Shivaratri", "सावन शिवरात्रि");
        holidayNames.put("Second Mangala Gauri Vrat", "दूसरा मंगला गौरी व्रत");
        holidayNames.put("Second Shravan Somwar Vrat", "दूसरा श्रवण सोमवर व्रत");
        holidayNames.put("Shaheed Diwas", "शहीद डींहं");
        holidayNames.put("Shani Jayanti", "शनि जयंती");
        holidayNames.put("Shani Trayodashi", "शनि त्रिदोशी");
        holidayNames.put("Sharda Puja", "शारदा पूजा");
        holidayNames.put("Shashthi Shraddha", "शशथी श्राद्ध");
        holidayNames.put("Shortest Day of Year", "वर्ष का सबसे छोटा दिन");
        holidayNames.put("Shravan Adhika Maas Ends", "श्रावण अधिक मास समाप्त");
        holidayNames.put("Sita Navami", "सीता नवमी");
        holidayNames.put("Solar New Year", "सौर नया साल");
        holidayNames.put("Surya Grahan", "सूर्यग्रहण");
        holidayNames.put("Swami Vivekananda Jayanti", "स्वामी विवेकानंद जयंती");
        holidayNames.put("Teachers' Day", "शिक्षक डींहं");
        holidayNames.put("Teejri", "टीजडी");
        holidayNames.put("Third Mangala Gauri Vrat", "तीसरा मंगला गौरी व्रत");
        holidayNames.put("Third Shravan Somwar Vrat", "तीसरा श्रवण सोमवर व्रत");
        holidayNames.put("Trayodashi Shraddha", "त्रिदोशी श्राद्ध");
        holidayNames.put("Tritiya Shraddha", "तृतीया श्राद्ध");
        holidayNames.put("Tulasi Vivah", "तुलसी विवाह");
        holidayNames.put("Tulsidas Jayanti", "तुलसीदास जयंती");
        holidayNames.put("Umaas", "उमास");
        holidayNames.put("Uttarayana", "उत्तरायण");
        holidayNames.put("Vadi Thadri", "वडि् थध\u095cी");
        holidayNames.put("Vaikuntha Chaturdashi", "वैकुंठ चतुर्दशी");
        holidayNames.put("Valentine's Day", "वैलेंटाइन डींहं");
        holidayNames.put("Vasant Panchami", "वसंत पंचमी");
        holidayNames.put("Vat Savitri Vrat", "वट सावित्री व्रत");
        holidayNames.put("Vivah Panchami", "विवाह पंचमी");
        holidayNames.put("Vyasa Puja", "व्यास पूजा");
        holidayNames.put("World AIDS Day", "विश्व एड्स डींहं");
        holidayNames.put("World Cancer Day", "विश्व कैंसर डींहं");
        holidayNames.put("World Environment Day", "विश्व पर्यावरण डींहं");
        // Here the escape sits inside the value; the key is plain ASCII, so lookups need no escape
        // handling.
        holidayNames.put("World Laughter Day", "विश्व ह\u0901सी डींहं");
        holidayNames.put("World No Tobacco Day", "विश्व तंबाकू निषेध डींहं");

        // From here the entries come in pairs: a birthday key and a death-anniversary key for each
        // of four individuals. Blank lines separate the pairs. Each value keeps the person's name
        // and appends the matching Devanagari word for birthday or death anniversary.
        holidayNames.put("Baba Hardasram Birthday", "बाबा हरदासराम जन्मदिन");
        holidayNames.put("Baba Hardasram Death Anniversary", "बाबा हरदासराम पुण्यतिथि");

        // The periods and spaces in the initials are part of the key. "Dada J.P. Vaswani
        // Birthday", with no space, does not match.
        holidayNames.put("Dada J. P. Vaswani Birthday", "दादा जे पी वासवाणी जन्मदिन");
        holidayNames.put("Dada J. P. Vaswani Death Anniversary", "दादा जे पी वासवाणी पुण्यतिथि");

        holidayNames.put("Sadhu T. L. Vaswani Birthday", "साधु टी एल वासवाणी जन्मदिन");
        holidayNames.put("Sadhu T. L. Vaswani Death Anniversary", "साधु टी एल वासवाणी पुण्यतिथि");

        holidayNames.put("Swami Lilashah Birthday", "स्वामी लीलाशाह जन्मदिन");
        holidayNames.put("Swami Lilashah Death Anniversary", "स्वामी लीलाशाह पुण्यतिथि");

        // The final put in the block. Because put replaces the value of an existing key, a key
        // repeated later in this block would override the earlier text. Adding a key here works
        // the same as anywhere above, since the map keeps no order.
        holidayNames.put("Sharad Purnima", "शरद पूर्णिमा");
    }
}
