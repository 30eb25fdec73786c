/*
 * Creates a large batch of armor items at startup and keeps each one in a public static field of
 * this class. registerArmor defines two armor materials through Forge's EnumHelper. It then builds
 * each piece from an armor class, runs the chained func_ calls on it, stores the result in its
 * field and passes that field to GameRegistry.registerItem under a string key. Most pieces come in
 * sets of four that share one class, one material and one second constructor argument (called the
 * set number below), with slot 0 to 3 as the third argument. The batch also has one Easter helmet
 * and five ankle-weight tiers. checkItems is meant to run after registerArmor and uses reflection
 * to print any static field still left null.
 */
package pelvaro.Mathioks;

import cpw.mods.fml.common.registry.GameRegistry;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import pelvaro.Mathioks.Armor.ArmorAnbu1;
import pelvaro.Mathioks.Armor.ArmorAnbu2;
import pelvaro.Mathioks.Armor.ArmorAnbu3;
import pelvaro.Mathioks.Armor.ArmorAnkleWeights;
import pelvaro.Mathioks.Armor.ArmorChakraMode;
import pelvaro.Mathioks.Armor.ArmorChuunin;
import pelvaro.Mathioks.Armor.ArmorJinshuriki;
import pelvaro.Mathioks.Armor.ArmorJinshuriki2;
import pelvaro.Mathioks.Armor.ArmorSage;
import pelvaro.Mathioks.Armor.ArmorSixPaths;
import pelvaro.Mathioks.Armor.ArmorSixPaths1;
import pelvaro.Mathioks.Armor.ArmorSixPaths2;
import pelvaro.Mathioks.Armor.ArmorTest;
import pelvaro.Mathioks.Armor.ExtraArmor1;
import pelvaro.Mathioks.Armor.ExtraArmor10;
import pelvaro.Mathioks.Armor.ExtraArmor11;
import pelvaro.Mathioks.Armor.ExtraArmor12;
import pelvaro.Mathioks.Armor.ExtraArmor13;
import pelvaro.Mathioks.Armor.ExtraArmor14;
import pelvaro.Mathioks.Armor.ExtraArmor15;
import pelvaro.Mathioks.Armor.ExtraArmor16;
import pelvaro.Mathioks.Armor.ExtraArmor18;
import pelvaro.Mathioks.Armor.ExtraArmor19;
import pelvaro.Mathioks.Armor.ExtraArmor2;
import pelvaro.Mathioks.Armor.ExtraArmor20;
import pelvaro.Mathioks.Armor.ExtraArmor21;
import pelvaro.Mathioks.Armor.ExtraArmor22;
import pelvaro.Mathioks.Armor.ExtraArmor23;
import pelvaro.Mathioks.Armor.ExtraArmor24;
import pelvaro.Mathioks.Armor.ExtraArmor25;
import pelvaro.Mathioks.Armor.ExtraArmor26;
import pelvaro.Mathioks.Armor.ExtraArmor27;
import pelvaro.Mathioks.Armor.ExtraArmor28;
import pelvaro.Mathioks.Armor.ExtraArmor29;
import pelvaro.Mathioks.Armor.ExtraArmor3;
import pelvaro.Mathioks.Armor.ExtraArmor30;
import pelvaro.Mathioks.Armor.ExtraArmor31;
import pelvaro.Mathioks.Armor.ExtraArmor32;
import pelvaro.Mathioks.Armor.ExtraArmor33;
import pelvaro.Mathioks.Armor.ExtraArmor34;
import pelvaro.Mathioks.Armor.ExtraArmor35;
import pelvaro.Mathioks.Armor.ExtraArmor36;
import pelvaro.Mathioks.Armor.ExtraArmor37;
import pelvaro.Mathioks.Armor.ExtraArmor38;
import pelvaro.Mathioks.Armor.ExtraArmor39;
import pelvaro.Mathioks.Armor.ExtraArmor4;
import pelvaro.Mathioks.Armor.ExtraArmor40;
import pelvaro.Mathioks.Armor.ExtraArmor41;
import pelvaro.Mathioks.Armor.ExtraArmor42;
import pelvaro.Mathioks.Armor.ExtraArmor43;
import pelvaro.Mathioks.Armor.ExtraArmor44;
import pelvaro.Mathioks.Armor.ExtraArmor45;
import pelvaro.Mathioks.Armor.ExtraArmor46;
import pelvaro.Mathioks.Armor.ExtraArmor47;
import pelvaro.Mathioks.Armor.ExtraArmor48;
import pelvaro.Mathioks.Armor.ExtraArmor49;
import pelvaro.Mathioks.Armor.ExtraArmor5;
import pelvaro.Mathioks.Armor.ExtraArmor50;
import pelvaro.Mathioks.Armor.ExtraArmor51;
import pelvaro.Mathioks.Armor.ExtraArmor52;
import pelvaro.Mathioks.Armor.ExtraArmor53;
import pelvaro.Mathioks.Armor.ExtraArmor54;
import pelvaro.Mathioks.Armor.ExtraArmor55;
import pelvaro.Mathioks.Armor.ExtraArmor56;
import pelvaro.Mathioks.Armor.ExtraArmor57;
import pelvaro.Mathioks.Armor.ExtraArmor58;
import pelvaro.Mathioks.Armor.ExtraArmor59;
import pelvaro.Mathioks.Armor.ExtraArmor6;
import pelvaro.Mathioks.Armor.ExtraArmor60;
import pelvaro.Mathioks.Armor.ExtraArmor61;
import pelvaro.Mathioks.Armor.ExtraArmor62;
import pelvaro.Mathioks.Armor.ExtraArmor63;
import pelvaro.Mathioks.Armor.ExtraArmor7;
import pelvaro.Mathioks.Armor.ExtraArmor8;
import pelvaro.Mathioks.Armor.ExtraArmor9;
import pelvaro.Mathioks.Armor.MathioksArmor;
import pelvaro.Mathioks.Armor.OriginalUchiha2;
import pelvaro.Mathioks.HolidayEvents.Easter.EasterArmor;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.common.util.EnumHelper;

/**
 * No instances are made; all state lives in static Item fields. Each field stays null until
 * registerArmor assigns it, so code that reads a field before that call gets null.
 */
public class AddedArmors {

    /**
     * Filled with ArmorTest pieces using set number 1. These four are the first items
     * registerArmor creates.
     */
    public static Item helmetTest;
    public static Item chestplateTest;
    public static Item legsTest;
    public static Item bootsTest;

    /**
     * Filled with ArmorAnbu1 pieces using set number 0, the lowest set number in the method.
     */
    public static Item helmetAnbu1;
    public static Item chestplateAnbu1;
    public static Item legsAnbu1;
    public static Item bootsAnbu1;

    /**
     * Filled with ArmorAnbu2 pieces using set number 7.
     */
    public static Item helmetAnbu2;
    public static Item chestplateAnbu2;
    public static Item legsAnbu2;
    public static Item bootsAnbu2;

    /**
     * Filled with ArmorAnbu3 pieces using set number 8.
     */
    public static Item helmetAnbu3;
    public static Item chestplateAnbu3;
    public static Item legsAnbu3;
    public static Item bootsAnbu3;

    /**
     * Filled with ExtraArmor47 pieces using set number 9. The number in a class name does not
     * track the set number or the order of registration.
     */
    public static Item helmetSasukeTheLast;
    public static Item chestplateSasukeTheLast;
    public static Item legsSasukeTheLast;
    public static Item bootsSasukeTheLast;

    /**
     * Filled with ArmorChuunin pieces using set number 10.
     */
    public static Item helmetChuunin;
    public static Item chestplateChuunin;
    public static Item legsChuunin;
    public static Item bootsChuunin;

    /**
     * Filled with ArmorJinshuriki pieces using set number 11.
     */
    public static Item helmetJinshuriki;
    public static Item chestplateJinshuriki;
    public static Item legsJinshuriki;
    public static Item bootsJinshuriki;

    /**
     * Filled with ArmorSage pieces using set number 12.
     */
    public static Item helmetSage;
    public static Item chestplateSage;
    public static Item legsSage;
    public static Item bootsSage;

    /**
     * Filled with ArmorChakraMode pieces using set number 13.
     */
    public static Item helmetChakraMode;
    public static Item chestplateChakraMode;
    public static Item legsChakraMode;
    public static Item bootsChakraMode;

    /**
     * Filled with ArmorJinshuriki2 pieces using set number 14.
     */
    public static Item helmetJinshuriki2;
    public static Item chestplateJinshuriki2;
    public static Item legsJinshuriki2;
    public static Item bootsJinshuriki2;

    /**
     * Filled with ArmorSixPaths pieces using set number 15, the last of the run from 10 to 15.
     */
    public static Item helmetSixPaths;
    public static Item chestplateSixPaths;
    public static Item legsSixPaths;
    public static Item bootsSixPaths;

    /**
     * Filled with ArmorSixPaths1 pieces using set number 4, although they are registered after set
     * 15.
     */
    public static Item helmetSixPaths1;
    public static Item chestplateSixPaths1;
    public static Item legsSixPaths1;
    public static Item bootsSixPaths1;

    /**
     * Filled with ArmorSixPaths2 pieces using set number 5. Each piece also gets its own "tm:"
     * string through func_111206_d.
     */
    public static Item helmetSixPaths2;
    public static Item chestplateSixPaths2;
    public static Item legsSixPaths2;
    public static Item bootsSixPaths2;

    /**
     * Filled with ExtraArmor1 pieces using set number 18. These field names start with a capital
     * letter, and registerArmor uses the same capitalised spelling as the func_77655_b string.
     */
    public static Item HelmetfinalAnbu;
    public static Item ChestplatefinalAnbu;
    public static Item LegsfinalAnbu;
    public static Item BootsfinalAnbu;

    /**
     * Filled with ExtraArmor10 pieces using set number 19. Each piece gets a "tm:genin_" string
     * through func_111206_d.
     */
    public static Item helmetGenin;
    public static Item chestplateGenin;
    public static Item legsGenin;
    public static Item bootsGenin;

    /**
     * Filled with ExtraArmor11 pieces using set number 20.
     */
    public static Item helmetSound;
    public static Item chestplateSound;
    public static Item legsSound;
    public static Item bootsSound;

    /**
     * Filled with ExtraArmor12 pieces using set number 21.
     */
    public static Item helmetLeafJounin;
    public static Item chestplateLeafJounin;
    public static Item legsLeafJounin;
    public static Item bootsLeafJounin;

    /**
     * Filled with ExtraArmor13 pieces using set number 22. The registry keys for these are spelled
     * "kzejounin", not after the field names.
     */
    public static Item helmetKazeJounin;
    public static Item chestplateKazeJounin;
    public static Item legsKazeJounin;
    public static Item bootsKazeJounin;

    /**
     * Filled with ExtraArmor14 pieces using set number 23.
     */
    public static Item helmetMizuJounin;
    public static Item chestplateMizuJounin;
    public static Item legsMizuJounin;
    public static Item bootsMizuJounin;

    /**
     * Filled with ExtraArmor16 pieces using set number 24. The class comes from ExtraArmor16, not
     * ExtraArmor15.
     */
    public static Item helmetTsuJounin;
    public static Item chestplateTsuJounin;
    public static Item legsTsuJounin;
    public static Item bootsTsuJounin;

    /**
     * Filled with ExtraArmor3 pieces using set number 25.
     */
    public static Item helmetkidkakashi;
    public static Item chestplatekidkakashi;
    public static Item legskidkakashi;
    public static Item bootskidkakashi;

    /**
     * Filled with ExtraArmor15 pieces using set number 26.
     */
    public static Item helmetRaiJounin;
    public static Item chestplateRaiJounin;
    public static Item legsRaiJounin;
    public static Item bootsRaiJounin;

    /**
     * Filled with OriginalUchiha2 pieces using set number 27.
     */
    public static Item helmetUchiha;
    public static Item chestplateUchiha;
    public static Item legsUchiha;
    public static Item bootsUchiha;

    /**
     * Filled with ExtraArmor2 pieces using set number 28.
     */
    public static Item helmetSenju;
    public static Item chestplateSenju;
    public static Item legsSenju;
    public static Item bootsSenju;

    /**
     * Filled with ExtraArmor4 pieces using set number 29.
     */
    public static Item helmetmaskedman;
    public static Item chestplatemaskedman;
    public static Item legsmaskedman;
    public static Item bootsmaskedman;

    /**
     * Filled with ExtraArmor5 pieces using set number 30.
     */
    public static Item helmetObitoMask2;
    public static Item chestplateObitoMask2;
    public static Item legsObitoMask2;
    public static Item bootsObitoMask2;

    /**
     * Filled with ExtraArmor6 pieces using set number 31.
     */
    public static Item helmetkimimaro;
    public static Item chestplatekimimaro;
    public static Item legskimimaro;
    public static Item bootskimimaro;

    /**
     * Filled with ExtraArmor8 pieces using set number 84. They are declared here but registered
     * near the end of registerArmor, after the Easter helmet.
     */
    public static Item helmetSasuke;
    public static Item chestplateSasuke;
    public static Item legsSasuke;
    public static Item bootsSasuke;

    /**
     * Filled with ExtraArmor7 pieces using set number 85. Like the set above, they are registered
     * near the end of registerArmor.
     */
    public static Item helmetSamurai;
    public static Item chestplateSamurai;
    public static Item legsSamurai;
    public static Item bootsSamurai;

    /**
     * Filled with ExtraArmor9 pieces using set number 86, the highest set number. They are
     * registered last among the four-piece sets.
     */
    public static Item helmetObitoYoung;
    public static Item chestplateObitoYoung;
    public static Item legsObitoYoung;
    public static Item bootsObitoYoung;

    /**
     * Filled with ExtraArmor18 pieces using set number 35.
     */
    public static Item helmetmadara;
    public static Item chestplatemadara;
    public static Item legsmadara;
    public static Item bootsmadara;

    /**
     * Filled with ExtraArmor19 pieces using set number 36.
     */
    public static Item helmetasura;
    public static Item chestplateasura;
    public static Item legsasura;
    public static Item bootsasura;

    /**
     * Filled with ExtraArmor20 pieces using set number 37.
     */
    public static Item helmetobito3;
    public static Item chestplateobito3;
    public static Item legsobito3;
    public static Item bootsobito3;

    /**
     * Filled with ExtraArmor21 pieces using set number 38.
     */
    public static Item helmetobito4;
    public static Item chestplateobito4;
    public static Item legsobito4;
    public static Item bootsobito4;

    /**
     * Filled with ExtraArmor22 pieces using set number 39.
     */
    public static Item helmetsasuketaka2;
    public static Item chestplatesasuketaka2;
    public static Item legssasuketaka2;
    public static Item bootssasuketaka2;

    /**
     * Filled with ExtraArmor23 pieces using set number 40.
     */
    public static Item helmetshisui;
    public static Item chestplateshisui;
    public static Item legsshisui;
    public static Item bootsshisui;

    /**
     * Filled with ExtraArmor24 pieces using set number 6, which fills the gap between 5 and 7 left
     * by earlier sets.
     */
    public static Item helmetzabuza;
    public static Item chestplatezabuza;
    public static Item legszabuza;
    public static Item bootszabuza;

    /**
     * Filled with ExtraArmor25 pieces using set number 41.
     */
    public static Item helmetzabuza3;
    public static Item chestplatezabuza3;
    public static Item legszabuza3;
    public static Item bootszabuza3;

    /**
     * Filled with ExtraArmor26 pieces using set number 42.
     */
    public static Item helmetboruto;
    public static Item chestplateboruto;
    public static Item legsboruto;
    public static Item bootsboruto;

    /**
     * Filled with ExtraArmor27 pieces using set number 43.
     */
    public static Item helmetgaara;
    public static Item chestplategaara;
    public static Item legsgaara;
    public static Item bootsgaara;

    /**
     * Filled with ExtraArmor28 pieces using set number 44.
     */
    public static Item helmetedo;
    public static Item chestplateedo;
    public static Item legsedo;
    public static Item bootsedo;

    /**
     * Filled with ExtraArmor29 pieces using set number 45.
     */
    public static Item helmethikari;
    public static Item chestplatehikari;
    public static Item legshikari;
    public static Item bootshikari;

    /**
     * Filled with ExtraArmor30 pieces using set number 46.
     */
    public static Item helmetkabuto;
    public static Item chestplatekabuto;
    public static Item legskabuto;
    public static Item bootskabuto;

    /**
     * Filled with ExtraArmor32 pieces using set number 47.
     */
    public static Item helmetkisame;
    public static Item chestplatekisame;
    public static Item legskisame;
    public static Item bootskisame;

    /**
     * Filled with ExtraArmor33 pieces using set number 48.
     */
    public static Item helmetlee;
    public static Item chestplatelee;
    public static Item legslee;
    public static Item bootslee;

    /**
     * Filled with ExtraArmor31 pieces using set number 49. They are registered after the
     * ExtraArmor32 and ExtraArmor33 sets.
     */
    public static Item helmethinata;
    public static Item chestplatehinata;
    public static Item legshinata;
    public static Item bootshinata;

    /**
     * Filled with ExtraArmor34 pieces using set number 50.
     */
    public static Item helmetneji2;
    public static Item chestplateneji2;
    public static Item legsneji2;
    public static Item bootsneji2;

    /**
     * Filled with ExtraArmor35 pieces using set number 51.
     */
    public static Item helmetsakura;
    public static Item chestplatesakura;
    public static Item legssakura;
    public static Item bootssakura;

    /**
     * Filled with ExtraArmor36 pieces using set number 52.
     */
    public static Item helmetsasori;
    public static Item chestplatesasori;
    public static Item legssasori;
    public static Item bootssasori;

    /**
     * Filled with ExtraArmor37 pieces using set number 53.
     */
    public static Item helmetsasuke2;
    public static Item chestplatesasuke2;
    public static Item legssasuke2;
    public static Item bootssasuke2;

    /**
     * Filled with ExtraArmor38 pieces using set number 54.
     */
    public static Item helmettobirama;
    public static Item chestplatetobirama;
    public static Item legstobirama;
    public static Item bootstobirama;

    /**
     * Filled with ExtraArmor39 pieces using set number 55.
     */
    public static Item helmetsasukethelast3;
    public static Item chestplatesasukethelast3;
    public static Item legssasukethelast3;
    public static Item bootssasukethelast3;

    /**
     * Filled with ExtraArmor40 pieces using set number 56.
     */
    public static Item helmetchoji;
    public static Item chestplatechoji;
    public static Item legschoji;
    public static Item bootschoji;

    /**
     * Filled with ExtraArmor41 pieces using set number 57.
     */
    public static Item helmettsuchikage;
    public static Item chestplatetsuchikage;
    public static Item legstsuchikage;
    public static Item bootstsuchikage;

    /**
     * Filled with ExtraArmor42 pieces using set number 58. This is the first set whose registry
     * keys keep upper-case letters.
     */
    public static Item helmetYaguro;
    public static Item chestplateYaguro;
    public static Item legsYaguro;
    public static Item bootsYaguro;

    /**
     * Filled with ExtraArmor43 pieces using set number 59, registered under mixed-case keys.
     */
    public static Item helmetYugito;
    public static Item chestplateYugito;
    public static Item legsYugito;
    public static Item bootsYugito;

    /**
     * Filled with ExtraArmor44 pieces using set number 60.
     */
    public static Item helmetsakura2;
    public static Item chestplatesakura2;
    public static Item legssakura2;
    public static Item bootssakura2;

    /**
     * Filled with ExtraArmor45 pieces using set number 61.
     */
    public static Item helmetsarada;
    public static Item chestplatesarada;
    public static Item legssarada;
    public static Item bootssarada;

    /**
     * Filled with ExtraArmor46 pieces using set number 62.
     */
    public static Item helmetsasukertr;
    public static Item chestplatesasukertr;
    public static Item legssasukertr;
    public static Item bootssasukertr;

    /**
     * Filled with ExtraArmor48 pieces using set number 64. No set uses 63.
     */
    public static Item helmetshikamaruyoung;
    public static Item chestplateshikamaruyoung;
    public static Item legsshikamaruyoung;
    public static Item bootsshikamaruyoung;

    /**
     * Filled with ExtraArmor49 pieces using set number 65.
     */
    public static Item helmetnarutothelast;
    public static Item chestplatenarutothelast;
    public static Item legsnarutothelast;
    public static Item bootsnarutothelast;

    /**
     * Filled with ExtraArmor50 pieces using set number 66.
     */
    public static Item helmetcloud;
    public static Item chestplatecloud;
    public static Item legscloud;
    public static Item bootscloud;

    /**
     * Filled with ExtraArmor51 pieces using set number 67.
     */
    public static Item helmetyamato;
    public static Item chestplateyamato;
    public static Item legsyamato;
    public static Item bootsyamato;

    /**
     * Filled with ExtraArmor52 pieces using set number 68, registered under mixed-case keys.
     */
    public static Item helmetRoshi;
    public static Item chestplateRoshi;
    public static Item legsRoshi;
    public static Item bootsRoshi;

    /**
     * Filled with ExtraArmor53 pieces using set number 69, registered under mixed-case keys.
     */
    public static Item helmetHan2;
    public static Item chestplateHan2;
    public static Item legsHan2;
    public static Item bootsHan2;

    /**
     * Filled with ExtraArmor54 pieces using set number 70.
     */
    public static Item helmethinatathelast;
    public static Item chestplatehinatathelast;
    public static Item legshinatathelast;
    public static Item bootshinatathelast;

    /**
     * Filled with ExtraArmor55 pieces using set number 71.
     */
    public static Item helmetdeidara;
    public static Item chestplatedeidara;
    public static Item legsdeidara;
    public static Item bootsdeidara;

    /**
     * Filled with ExtraArmor56 pieces using set number 72.
     */
    public static Item helmetino;
    public static Item chestplateino;
    public static Item legsino;
    public static Item bootsino;

    /**
     * Filled with ExtraArmor57 pieces using set number 73, registered under mixed-case keys.
     */
    public static Item helmetHaku;
    public static Item chestplateHaku;
    public static Item legsHaku;
    public static Item bootsHaku;

    /**
     * Filled with ExtraArmor58 pieces using set number 74, registered under mixed-case keys.
     */
    public static Item helmetKillerB;
    public static Item chestplateKillerB;
    public static Item legsKillerB;
    public static Item bootsKillerB;

    /**
     * Filled with ExtraArmor59 pieces using set number 75.
     */
    public static Item helmetmenma;
    public static Item chestplatemenma;
    public static Item legsmenma;
    public static Item bootsmenma;

    /**
     * Filled with ExtraArmor60 pieces using set number 76.
     */
    public static Item helmetminatogenin;
    public static Item chestplateminatogenin;
    public static Item legsminatogenin;
    public static Item bootsminatogenin;

    /**
     * Filled with ExtraArmor61 pieces using set number 77, registered under mixed-case keys.
     */
    public static Item helmetNaruto;
    public static Item chestplateNaruto;
    public static Item legsNaruto;
    public static Item bootsNaruto;

    /**
     * Filled with ExtraArmor62 pieces using set number 78.
     */
    public static Item helmetrin;
    public static Item chestplaterin;
    public static Item legsrin;
    public static Item bootsrin;

    /**
     * Filled with ExtraArmor63 pieces using set number 79, the last ExtraArmor class in the
     * sequential run.
     */
    public static Item helmetmadarayoung;
    public static Item chestplatemadarayoung;
    public static Item legsmadarayoung;
    public static Item bootsmadarayoung;

    /**
     * Filled with MathioksArmor pieces using set number 82. All four pieces get the same
     * "tm:Empty" string through func_111206_d.
     */
    public static Item helmetEmpty;
    public static Item chestplateEmpty;
    public static Item legsEmpty;
    public static Item bootsEmpty;

    /**
     * The only lone piece: an EasterArmor with set number 83 and slot 0, and no matching
     * chestplate, legs or boots fields.
     */
    public static Item helmetEaster;

    /**
     * Five tiers built from ArmorAnkleWeights on their own material. Each tier passes its tier
     * number, 1 to 5, as the only int argument.
     */
    public static Item ankleWeightsTier1;
    public static Item ankleWeightsTier2;
    public static Item ankleWeightsTier3;
    public static Item ankleWeightsTier4;
    public static Item ankleWeightsTier5;


    /**
     * Must run once, before any code reads the fields above. Each field is assigned in the same
     * statement that builds it, and only then registered, so the registry receives the stored
     * object. If a constructor or registration throws partway through, every later field stays
     * null, and checkItems will list those fields. Both EnumHelper calls add new material
     * constants each time this method runs.
     */
    public static void registerArmor() {

        // One material is shared by every four-piece set and the Easter helmet. With the vanilla
        // ArmorMaterial formula (base per-slot values 11, 16, 15, 13 times the factor), the factor
        // 999 gives durabilities of 10989, 15984, 14985 and 12987 for slots 0 to 3. The protection
        // array {3,8,6,3} adds up to 20 points for a full set. The last argument, 10, is the
        // enchantability.
        ItemArmor.ArmorMaterial enumArmorMaterialTest = EnumHelper.addArmorMaterial("Test", 999,
                new int[]{3, 8, 6, 3}, 10);

        // Pattern for every set: the constructor takes the shared material, the set number (here
        // 1) and the slot, which is 0 for helmet, 1 for chestplate, 2 for legs and 3 for boots.
        // The slot lines up by position with the {3,8,6,3} protection array. func_77655_b gets a
        // camel-case string, and func_77637_a gets CreativeTabLoader.tabArmor, read at this
        // moment. The chain's result is assigned straight to the Item field.
        helmetTest = new ArmorTest(enumArmorMaterialTest, 1, 0).func_77655_b("helmetTest")
                .func_77637_a(CreativeTabLoader.tabArmor);
        // The registry key is a separate string from the func_77655_b name, written here in lower
        // case. Forge stores saved items by registry name, so changing a key would break existing
        // worlds that hold the item.
        GameRegistry.registerItem(helmetTest, "helmettest");

        chestplateTest = new ArmorTest(enumArmorMaterialTest, 1, 1).func_77655_b("chestplateTest")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateTest, "chestplatetest");

        legsTest = new ArmorTest(enumArmorMaterialTest, 1, 2).func_77655_b("legsTest")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsTest, "legstest");

        bootsTest = new ArmorTest(enumArmorMaterialTest, 1, 3).func_77655_b("bootsTest")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsTest, "bootstest");

        // This set uses 0, lower than the 1 used by the test set just before it. Set numbers are
        // therefore not assigned in registration order.
        helmetAnbu1 = new ArmorAnbu1(enumArmorMaterialTest, 0, 0).func_77655_b("helmetAnbu1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetAnbu1, "helmetanbu1");

        chestplateAnbu1 = new ArmorAnbu1(enumArmorMaterialTest, 0, 1).func_77655_b("chestplateAnbu1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateAnbu1, "chestplateanbu1");

        legsAnbu1 = new ArmorAnbu1(enumArmorMaterialTest, 0, 2).func_77655_b("legsAnbu1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsAnbu1, "legsanbu1");

        bootsAnbu1 = new ArmorAnbu1(enumArmorMaterialTest, 0, 3).func_77655_b("bootsAnbu1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsAnbu1, "bootsanbu1");

        // This set jumps to 7. No set in this method uses 2, 3, 16, 17, 32, 33, 34, 63, 80 or 81.
        // Each set number in use appears in exactly one set, so a new set should take one of these
        // unused values or 87 and above.
        helmetAnbu2 = new ArmorAnbu2(enumArmorMaterialTest, 7, 0).func_77655_b("helmetAnbu2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetAnbu2, "helmetanbu2");

        chestplateAnbu2 = new ArmorAnbu2(enumArmorMaterialTest, 7, 1).func_77655_b("chestplateAnbu2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateAnbu2, "chestplateanbu2");

        legsAnbu2 = new ArmorAnbu2(enumArmorMaterialTest, 7, 2).func_77655_b("legsAnbu2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsAnbu2, "legsanbu2");

        bootsAnbu2 = new ArmorAnbu2(enumArmorMaterialTest, 7, 3).func_77655_b("bootsAnbu2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsAnbu2, "bootsanbu2");

        helmetAnbu3 = new ArmorAnbu3(enumArmorMaterialTest, 8, 0).func_77655_b("helmetAnbu3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetAnbu3, "helmetanbu3");

        chestplateAnbu3 = new ArmorAnbu3(enumArmorMaterialTest, 8, 1).func_77655_b("chestplateAnbu3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateAnbu3, "chestplateanbu3");

        legsAnbu3 = new ArmorAnbu3(enumArmorMaterialTest, 8, 2).func_77655_b("legsAnbu3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsAnbu3, "legsanbu3");

        bootsAnbu3 = new ArmorAnbu3(enumArmorMaterialTest, 8, 3).func_77655_b("bootsAnbu3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsAnbu3, "bootsanbu3");

        // The class is ExtraArmor47 although it is registered fifth, and the keys follow the field
        // names in lower case.
        helmetSasukeTheLast = new ExtraArmor47(enumArmorMaterialTest, 9, 0).func_77655_b("helmetSasukeTheLast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSasukeTheLast, "helmetsasukethelast");

        chestplateSasukeTheLast = new ExtraArmor47(enumArmorMaterialTest, 9, 1).func_77655_b("chestplateSasukeTheLast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSasukeTheLast, "chestplatesasukethelast");

        legsSasukeTheLast = new ExtraArmor47(enumArmorMaterialTest, 9, 2).func_77655_b("legsSasukeTheLast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSasukeTheLast, "legssasukethelast");

        bootsSasukeTheLast = new ExtraArmor47(enumArmorMaterialTest, 9, 3).func_77655_b("bootsSasukeTheLast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSasukeTheLast, "bootssasukethelast");

        // Set numbers 10 to 15 run one per set through the next six sets, each with its own Armor
        // class.
        helmetChuunin = new ArmorChuunin(enumArmorMaterialTest, 10, 0).func_77655_b("helmetChuunin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetChuunin, "helmetchuunin");

        chestplateChuunin = new ArmorChuunin(enumArmorMaterialTest, 10, 1).func_77655_b("chestplateChuunin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateChuunin, "chestplatechuunin");

        legsChuunin = new ArmorChuunin(enumArmorMaterialTest, 10, 2).func_77655_b("legsChuunin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsChuunin, "legschuunin");

        bootsChuunin = new ArmorChuunin(enumArmorMaterialTest, 10, 3).func_77655_b("bootsChuunin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsChuunin, "bootschuunin");

        helmetJinshuriki = new ArmorJinshuriki(enumArmorMaterialTest, 11, 0).func_77655_b("helmetJinshuriki")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetJinshuriki, "helmetjinshuriki");

        chestplateJinshuriki = new ArmorJinshuriki(enumArmorMaterialTest, 11, 1).func_77655_b("chestplateJinshuriki")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateJinshuriki, "chestplatejinshuriki");

        legsJinshuriki = new ArmorJinshuriki(enumArmorMaterialTest, 11, 2).func_77655_b("legsJinshuriki")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsJinshuriki, "legsjinshuriki");

        bootsJinshuriki = new ArmorJinshuriki(enumArmorMaterialTest, 11, 3).func_77655_b("bootsJinshuriki")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsJinshuriki, "bootsjinshuriki");

        helmetSage = new ArmorSage(enumArmorMaterialTest, 12, 0).func_77655_b("helmetSage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSage, "helmetsage");

        chestplateSage = new ArmorSage(enumArmorMaterialTest, 12, 1).func_77655_b("chestplateSage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSage, "chestplatesage");

        legsSage = new ArmorSage(enumArmorMaterialTest, 12, 2).func_77655_b("legsSage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSage, "legssage");

        bootsSage = new ArmorSage(enumArmorMaterialTest, 12, 3).func_77655_b("bootsSage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSage, "bootssage");

        helmetChakraMode = new ArmorChakraMode(enumArmorMaterialTest, 13, 0).func_77655_b("helmetChakraMode")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetChakraMode, "helmetchakramode");

        chestplateChakraMode = new ArmorChakraMode(enumArmorMaterialTest, 13, 1).func_77655_b("chestplateChakraMode")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateChakraMode, "chestplatechakramode");

        legsChakraMode = new ArmorChakraMode(enumArmorMaterialTest, 13, 2).func_77655_b("legsChakraMode")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsChakraMode, "legschakramode");

        bootsChakraMode = new ArmorChakraMode(enumArmorMaterialTest, 13, 3).func_77655_b("bootsChakraMode")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsChakraMode, "bootschakramode");

        helmetJinshuriki2 = new ArmorJinshuriki2(enumArmorMaterialTest, 14, 0).func_77655_b("helmetJinshuriki2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetJinshuriki2, "helmetjinshuriki2");

        chestplateJinshuriki2 = new ArmorJinshuriki2(enumArmorMaterialTest, 14, 1).func_77655_b("chestplateJinshuriki2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateJinshuriki2, "chestplatejinshuriki2");

        legsJinshuriki2 = new ArmorJinshuriki2(enumArmorMaterialTest, 14, 2).func_77655_b("legsJinshuriki2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsJinshuriki2, "legsjinshuriki2");

        bootsJinshuriki2 = new ArmorJinshuriki2(enumArmorMaterialTest, 14, 3).func_77655_b("bootsJinshuriki2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsJinshuriki2, "bootsjinshuriki2");

        // This is set 15. The next two sets step back to 4 and 5 before the numbering resumes at
        // 18.
        helmetSixPaths = new ArmorSixPaths(enumArmorMaterialTest, 15, 0).func_77655_b("helmetSixPaths")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSixPaths, "helmetsixpaths");

        chestplateSixPaths = new ArmorSixPaths(enumArmorMaterialTest, 15, 1).func_77655_b("chestplateSixPaths")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSixPaths, "chestplatesixpaths");

        legsSixPaths = new ArmorSixPaths(enumArmorMaterialTest, 15, 2).func_77655_b("legsSixPaths")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSixPaths, "legssixpaths");

        bootsSixPaths = new ArmorSixPaths(enumArmorMaterialTest, 15, 3).func_77655_b("bootsSixPaths")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSixPaths, "bootssixpaths");

        // Set number 4 is used only here, so this set and set 15 before it do not share a number
        // even though their classes have similar names.
        helmetSixPaths1 = new ArmorSixPaths1(enumArmorMaterialTest, 4, 0).func_77655_b("helmetSixPaths1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSixPaths1, "helmetsixpaths1");

        chestplateSixPaths1 = new ArmorSixPaths1(enumArmorMaterialTest, 4, 1).func_77655_b("chestplateSixPaths1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSixPaths1, "chestplatesixpaths1");

        legsSixPaths1 = new ArmorSixPaths1(enumArmorMaterialTest, 4, 2).func_77655_b("legsSixPaths1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSixPaths1, "legssixpaths1");

        bootsSixPaths1 = new ArmorSixPaths1(enumArmorMaterialTest, 4, 3).func_77655_b("bootsSixPaths1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSixPaths1, "bootssixpaths1");

        // Unlike most sets, each piece here also calls func_111206_d with a "tm:" string that
        // repeats its func_77655_b name. The call comes last in the chain, so its result is what
        // gets stored in the field.
        helmetSixPaths2 = new ArmorSixPaths2(enumArmorMaterialTest, 5, 0).func_77655_b("helmetSixPaths2")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:helmetSixPaths2");
        GameRegistry.registerItem(helmetSixPaths2, "helmetsixpaths2");

        chestplateSixPaths2 = new ArmorSixPaths2(enumArmorMaterialTest, 5, 1).func_77655_b("chestplateSixPaths2")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:chestplateSixPaths2");
        GameRegistry.registerItem(chestplateSixPaths2, "chestplatesixpaths2");

        legsSixPaths2 = new ArmorSixPaths2(enumArmorMaterialTest, 5, 2).func_77655_b("legsSixPaths2")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:legsSixPaths2");
        GameRegistry.registerItem(legsSixPaths2, "legssixpaths2");

        bootsSixPaths2 = new ArmorSixPaths2(enumArmorMaterialTest, 5, 3).func_77655_b("bootsSixPaths2")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:bootsSixPaths2");
        GameRegistry.registerItem(bootsSixPaths2, "bootssixpaths2");


        // These func_77655_b strings start with a capital letter, but the registry keys are all
        // lower case, as in the earlier sets.
        HelmetfinalAnbu = new ExtraArmor1(enumArmorMaterialTest, 18, 0).func_77655_b("HelmetfinalAnbu")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(HelmetfinalAnbu, "helmetfinalanbu");

        ChestplatefinalAnbu = new ExtraArmor1(enumArmorMaterialTest, 18, 1).func_77655_b("ChestplatefinalAnbu")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ChestplatefinalAnbu, "chestplatefinalanbu");

        LegsfinalAnbu = new ExtraArmor1(enumArmorMaterialTest, 18, 2).func_77655_b("LegsfinalAnbu")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(LegsfinalAnbu, "legsfinalanbu");

        BootsfinalAnbu = new ExtraArmor1(enumArmorMaterialTest, 18, 3).func_77655_b("BootsfinalAnbu")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(BootsfinalAnbu, "bootsfinalanbu");

        // The func_111206_d strings here follow a "genin_" pattern instead of copying the piece
        // names. The legs use "genin_leg_1", while the other three pieces have no number suffix.
        helmetGenin = new ExtraArmor10(enumArmorMaterialTest, 19, 0).func_77655_b("helmetGenin")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:genin_head");
        GameRegistry.registerItem(helmetGenin, "helmetgenin");

        chestplateGenin = new ExtraArmor10(enumArmorMaterialTest, 19, 1).func_77655_b("chestplateGenin")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:genin_chest");
        GameRegistry.registerItem(chestplateGenin, "chestplategenin");

        legsGenin = new ExtraArmor10(enumArmorMaterialTest, 19, 2).func_77655_b("legsGenin")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:genin_leg_1");
        GameRegistry.registerItem(legsGenin, "legsgenin");

        bootsGenin = new ExtraArmor10(enumArmorMaterialTest, 19, 3).func_77655_b("bootsGenin")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:genin_boots");
        GameRegistry.registerItem(bootsGenin, "bootsgenin");

        helmetSound = new ExtraArmor11(enumArmorMaterialTest, 20, 0).func_77655_b("helmetSound")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSound, "helmetsound");

        chestplateSound = new ExtraArmor11(enumArmorMaterialTest, 20, 1).func_77655_b("chestplateSound")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSound, "chestplatesound");

        legsSound = new ExtraArmor11(enumArmorMaterialTest, 20, 2).func_77655_b("legsSound")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSound, "legssound");

        bootsSound = new ExtraArmor11(enumArmorMaterialTest, 20, 3).func_77655_b("bootsSound")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSound, "bootssound");

        helmetLeafJounin = new ExtraArmor12(enumArmorMaterialTest, 21, 0).func_77655_b("helmetLeafJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetLeafJounin, "helmetleafjounin");

        chestplateLeafJounin = new ExtraArmor12(enumArmorMaterialTest, 21, 1).func_77655_b("chestplateLeafJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateLeafJounin, "chestplateleafjounin");

        legsLeafJounin = new ExtraArmor12(enumArmorMaterialTest, 21, 2).func_77655_b("legsLeafJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsLeafJounin, "legsleafjounin");

        bootsLeafJounin = new ExtraArmor12(enumArmorMaterialTest, 21, 3).func_77655_b("bootsLeafJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsLeafJounin, "bootsleafjounin");

        // The registry keys drop a letter ("kzejounin") compared with the func_77655_b names
        // ("KazeJounin"). The keys must stay as spelled to keep matching items already registered
        // under them.
        helmetKazeJounin = new ExtraArmor13(enumArmorMaterialTest, 22, 0).func_77655_b("helmetKazeJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetKazeJounin, "helmetkzejounin");

        chestplateKazeJounin = new ExtraArmor13(enumArmorMaterialTest, 22, 1).func_77655_b("chestplateKazeJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateKazeJounin, "chestplatekzejounin");

        legsKazeJounin = new ExtraArmor13(enumArmorMaterialTest, 22, 2).func_77655_b("legsKazeJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsKazeJounin, "legskzejounin");

        bootsKazeJounin = new ExtraArmor13(enumArmorMaterialTest, 22, 3).func_77655_b("bootsKazeJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsKazeJounin, "bootskzejounin");

        helmetMizuJounin = new ExtraArmor14(enumArmorMaterialTest, 23, 0).func_77655_b("helmetMizuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetMizuJounin, "helmetmizujounin");

        chestplateMizuJounin = new ExtraArmor14(enumArmorMaterialTest, 23, 1).func_77655_b("chestplateMizuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateMizuJounin, "chestplatemizujounin");

        legsMizuJounin = new ExtraArmor14(enumArmorMaterialTest, 23, 2).func_77655_b("legsMizuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsMizuJounin, "legsmizujounin");

        bootsMizuJounin = new ExtraArmor14(enumArmorMaterialTest, 23, 3).func_77655_b("bootsMizuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsMizuJounin, "bootsmizujounin");

        // This set takes ExtraArmor16, and the RaiJounin set further down takes ExtraArmor15, so
        // class numbers here do not follow the order of the sets.
        helmetTsuJounin = new ExtraArmor16(enumArmorMaterialTest, 24, 0).func_77655_b("helmetTsuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetTsuJounin, "helmettsujounin");

        chestplateTsuJounin = new ExtraArmor16(enumArmorMaterialTest, 24, 1).func_77655_b("chestplateTsuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateTsuJounin, "chestplatetsujounin");

        legsTsuJounin = new ExtraArmor16(enumArmorMaterialTest, 24, 2).func_77655_b("legsTsuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsTsuJounin, "legstsujounin");

        bootsTsuJounin = new ExtraArmor16(enumArmorMaterialTest, 24, 3).func_77655_b("bootsTsuJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsTsuJounin, "bootstsujounin");

        // Both the func_77655_b name and the registry key are fully lower case here, so the two
        // strings are identical.
        helmetkidkakashi = new ExtraArmor3(enumArmorMaterialTest, 25, 0).func_77655_b("helmetkidkakashi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetkidkakashi, "helmetkidkakashi");

        chestplatekidkakashi = new ExtraArmor3(enumArmorMaterialTest, 25, 1).func_77655_b("chestplatekidkakashi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatekidkakashi, "chestplatekidkakashi");

        legskidkakashi = new ExtraArmor3(enumArmorMaterialTest, 25, 2).func_77655_b("legskidkakashi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legskidkakashi, "legskidkakashi");

        bootskidkakashi = new ExtraArmor3(enumArmorMaterialTest, 25, 3).func_77655_b("bootskidkakashi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootskidkakashi, "bootskidkakashi");

        helmetRaiJounin = new ExtraArmor15(enumArmorMaterialTest, 26, 0).func_77655_b("helmetRaiJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetRaiJounin, "helmetraijounin");

        chestplateRaiJounin = new ExtraArmor15(enumArmorMaterialTest, 26, 1).func_77655_b("chestplateRaiJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateRaiJounin, "chestplateraijounin");

        legsRaiJounin = new ExtraArmor15(enumArmorMaterialTest, 26, 2).func_77655_b("legsRaiJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsRaiJounin, "legsraijounin");

        bootsRaiJounin = new ExtraArmor15(enumArmorMaterialTest, 26, 3).func_77655_b("bootsRaiJounin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsRaiJounin, "bootsraijounin");

        // OriginalUchiha2 sits between ExtraArmor classes. It is constructed the same way, with
        // set number 27 and slots 0 to 3.
        helmetUchiha = new OriginalUchiha2(enumArmorMaterialTest, 27, 0).func_77655_b("helmetUchiha")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetUchiha, "helmetuchiha");

        chestplateUchiha = new OriginalUchiha2(enumArmorMaterialTest, 27, 1).func_77655_b("chestplateUchiha")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateUchiha, "chestplateuchiha");

        legsUchiha = new OriginalUchiha2(enumArmorMaterialTest, 27, 2).func_77655_b("legsUchiha")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsUchiha, "legsuchiha");

        bootsUchiha = new OriginalUchiha2(enumArmorMaterialTest, 27, 3).func_77655_b("bootsUchiha")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsUchiha, "bootsuchiha");

        // ExtraArmor2 and the next four classes take set numbers 28 to 31 in order.
        helmetSenju = new ExtraArmor2(enumArmorMaterialTest, 28, 0).func_77655_b("helmetSenju")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSenju, "helmetsenju");

        chestplateSenju = new ExtraArmor2(enumArmorMaterialTest, 28, 1).func_77655_b("chestplateSenju")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSenju, "chestplatesenju");

        legsSenju = new ExtraArmor2(enumArmorMaterialTest, 28, 2).func_77655_b("legsSenju")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSenju, "legssenju");

        bootsSenju = new ExtraArmor2(enumArmorMaterialTest, 28, 3).func_77655_b("bootsSenju")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSenju, "bootssenju");

        helmetmaskedman = new ExtraArmor4(enumArmorMaterialTest, 29, 0).func_77655_b("helmetmaskedman")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetmaskedman, "helmetmaskedman");

        chestplatemaskedman = new ExtraArmor4(enumArmorMaterialTest, 29, 1).func_77655_b("chestplatemaskedman")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatemaskedman, "chestplatemaskedman");

        legsmaskedman = new ExtraArmor4(enumArmorMaterialTest, 29, 2).func_77655_b("legsmaskedman")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsmaskedman, "legsmaskedman");

        bootsmaskedman = new ExtraArmor4(enumArmorMaterialTest, 29, 3).func_77655_b("bootsmaskedman")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsmaskedman, "bootsmaskedman");

        helmetObitoMask2 = new ExtraArmor5(enumArmorMaterialTest, 30, 0).func_77655_b("helmetObitoMask2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetObitoMask2, "helmetobitomask2");

        chestplateObitoMask2 = new ExtraArmor5(enumArmorMaterialTest, 30, 1).func_77655_b("chestplateObitoMask2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateObitoMask2, "chestplateobitomask2");

        legsObitoMask2 = new ExtraArmor5(enumArmorMaterialTest, 30, 2).func_77655_b("legsObitoMask2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsObitoMask2, "legsobitomask2");

        bootsObitoMask2 = new ExtraArmor5(enumArmorMaterialTest, 30, 3).func_77655_b("bootsObitoMask2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsObitoMask2, "bootsobitomask2");

        helmetkimimaro = new ExtraArmor6(enumArmorMaterialTest, 31, 0).func_77655_b("helmetkimimaro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetkimimaro, "helmetkimimaro");

        chestplatekimimaro = new ExtraArmor6(enumArmorMaterialTest, 31, 1).func_77655_b("chestplatekimimaro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatekimimaro, "chestplatekimimaro");

        legskimimaro = new ExtraArmor6(enumArmorMaterialTest, 31, 2).func_77655_b("legskimimaro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legskimimaro, "legskimimaro");

        bootskimimaro = new ExtraArmor6(enumArmorMaterialTest, 31, 3).func_77655_b("bootskimimaro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootskimimaro, "bootskimimaro");

        // Numbering jumps from 31 to 35 here and continues one per set up to 40.
        helmetmadara = new ExtraArmor18(enumArmorMaterialTest, 35, 0).func_77655_b("helmetmadara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetmadara, "helmetmadara");

        chestplatemadara = new ExtraArmor18(enumArmorMaterialTest, 35, 1).func_77655_b("chestplatemadara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatemadara, "chestplatemadara");

        legsmadara = new ExtraArmor18(enumArmorMaterialTest, 35, 2).func_77655_b("legsmadara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsmadara, "legsmadara");

        bootsmadara = new ExtraArmor18(enumArmorMaterialTest, 35, 3).func_77655_b("bootsmadara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsmadara, "bootsmadara");

        helmetasura = new ExtraArmor19(enumArmorMaterialTest, 36, 0).func_77655_b("helmetasura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetasura, "helmetasura");

        chestplateasura = new ExtraArmor19(enumArmorMaterialTest, 36, 1).func_77655_b("chestplateasura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateasura, "chestplateasura");

        legsasura = new ExtraArmor19(enumArmorMaterialTest, 36, 2).func_77655_b("legsasura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsasura, "legsasura");

        bootsasura = new ExtraArmor19(enumArmorMaterialTest, 36, 3).func_77655_b("bootsasura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsasura, "bootsasura");

        helmetobito3 = new ExtraArmor20(enumArmorMaterialTest, 37, 0).func_77655_b("helmetobito3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetobito3, "helmetobito3");

        chestplateobito3 = new ExtraArmor20(enumArmorMaterialTest, 37, 1).func_77655_b("chestplateobito3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateobito3, "chestplateobito3");

        legsobito3 = new ExtraArmor20(enumArmorMaterialTest, 37, 2).func_77655_b("legsobito3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsobito3, "legsobito3");

        bootsobito3 = new ExtraArmor20(enumArmorMaterialTest, 37, 3).func_77655_b("bootsobito3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsobito3, "bootsobito3");

        helmetobito4 = new ExtraArmor21(enumArmorMaterialTest, 38, 0).func_77655_b("helmetobito4")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetobito4, "helmetobito4");

        chestplateobito4 = new ExtraArmor21(enumArmorMaterialTest, 38, 1).func_77655_b("chestplateobito4")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateobito4, "chestplateobito4");

        legsobito4 = new ExtraArmor21(enumArmorMaterialTest, 38, 2).func_77655_b("legsobito4")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsobito4, "legsobito4");

        bootsobito4 = new ExtraArmor21(enumArmorMaterialTest, 38, 3).func_77655_b("bootsobito4")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsobito4, "bootsobito4");

        helmetsasuketaka2 = new ExtraArmor22(enumArmorMaterialTest, 39, 0).func_77655_b("helmetsasuketaka2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsasuketaka2, "helmetsasuketaka2");

        chestplatesasuketaka2 = new ExtraArmor22(enumArmorMaterialTest, 39, 1).func_77655_b("chestplatesasuketaka2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesasuketaka2, "chestplatesasuketaka2");

        legssasuketaka2 = new ExtraArmor22(enumArmorMaterialTest, 39, 2).func_77655_b("legssasuketaka2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssasuketaka2, "legssasuketaka2");

        bootssasuketaka2 = new ExtraArmor22(enumArmorMaterialTest, 39, 3).func_77655_b("bootssasuketaka2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssasuketaka2, "bootssasuketaka2");

        helmetshisui = new ExtraArmor23(enumArmorMaterialTest, 40, 0).func_77655_b("helmetshisui")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetshisui, "helmetshisui");

        chestplateshisui = new ExtraArmor23(enumArmorMaterialTest, 40, 1).func_77655_b("chestplateshisui")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateshisui, "chestplateshisui");

        legsshisui = new ExtraArmor23(enumArmorMaterialTest, 40, 2).func_77655_b("legsshisui")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsshisui, "legsshisui");

        bootsshisui = new ExtraArmor23(enumArmorMaterialTest, 40, 3).func_77655_b("bootsshisui")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsshisui, "bootsshisui");

        // This set takes 6, filling the gap between sets 5 and 7, even though it is registered
        // between sets 40 and 41.
        helmetzabuza = new ExtraArmor24(enumArmorMaterialTest, 6, 0).func_77655_b("helmetzabuza")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetzabuza, "helmetzabuza");

        chestplatezabuza = new ExtraArmor24(enumArmorMaterialTest, 6, 1).func_77655_b("chestplatezabuza")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatezabuza, "chestplatezabuza");

        legszabuza = new ExtraArmor24(enumArmorMaterialTest, 6, 2).func_77655_b("legszabuza")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legszabuza, "legszabuza");

        bootszabuza = new ExtraArmor24(enumArmorMaterialTest, 6, 3).func_77655_b("bootszabuza")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootszabuza, "bootszabuza");

        // Numbering picks up again at 41, right after the shisui set's 40, and runs one per set to
        // 62.
        helmetzabuza3 = new ExtraArmor25(enumArmorMaterialTest, 41, 0).func_77655_b("helmetzabuza3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetzabuza3, "helmetzabuza3");

        chestplatezabuza3 = new ExtraArmor25(enumArmorMaterialTest, 41, 1).func_77655_b("chestplatezabuza3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatezabuza3, "chestplatezabuza3");

        legszabuza3 = new ExtraArmor25(enumArmorMaterialTest, 41, 2).func_77655_b("legszabuza3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legszabuza3, "legszabuza3");

        bootszabuza3 = new ExtraArmor25(enumArmorMaterialTest, 41, 3).func_77655_b("bootszabuza3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootszabuza3, "bootszabuza3");

        helmetboruto = new ExtraArmor26(enumArmorMaterialTest, 42, 0).func_77655_b("helmetboruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetboruto, "helmetboruto");

        chestplateboruto = new ExtraArmor26(enumArmorMaterialTest, 42, 1).func_77655_b("chestplateboruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateboruto, "chestplateboruto");

        legsboruto = new ExtraArmor26(enumArmorMaterialTest, 42, 2).func_77655_b("legsboruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsboruto, "legsboruto");

        bootsboruto = new ExtraArmor26(enumArmorMaterialTest, 42, 3).func_77655_b("bootsboruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsboruto, "bootsboruto");

        helmetgaara = new ExtraArmor27(enumArmorMaterialTest, 43, 0).func_77655_b("helmetgaara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetgaara, "helmetgaara");

        chestplategaara = new ExtraArmor27(enumArmorMaterialTest, 43, 1).func_77655_b("chestplategaara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplategaara, "chestplategaara");

        legsgaara = new ExtraArmor27(enumArmorMaterialTest, 43, 2).func_77655_b("legsgaara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsgaara, "legsgaara");

        bootsgaara = new ExtraArmor27(enumArmorMaterialTest, 43, 3).func_77655_b("bootsgaara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsgaara, "bootsgaara");

        helmetedo = new ExtraArmor28(enumArmorMaterialTest, 44, 0).func_77655_b("helmetedo")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetedo, "helmetedo");

        chestplateedo = new ExtraArmor28(enumArmorMaterialTest, 44, 1).func_77655_b("chestplateedo")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateedo, "chestplateedo");

        legsedo = new ExtraArmor28(enumArmorMaterialTest, 44, 2).func_77655_b("legsedo")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsedo, "legsedo");

        bootsedo = new ExtraArmor28(enumArmorMaterialTest, 44, 3).func_77655_b("bootsedo")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsedo, "bootsedo");

        helmethikari = new ExtraArmor29(enumArmorMaterialTest, 45, 0).func_77655_b("helmethikari")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmethikari, "helmethikari");

        chestplatehikari = new ExtraArmor29(enumArmorMaterialTest, 45, 1).func_77655_b("chestplatehikari")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatehikari, "chestplatehikari");

        legshikari = new ExtraArmor29(enumArmorMaterialTest, 45, 2).func_77655_b("legshikari")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legshikari, "legshikari");

        bootshikari = new ExtraArmor29(enumArmorMaterialTest, 45, 3).func_77655_b("bootshikari")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootshikari, "bootshikari");

        helmetkabuto = new ExtraArmor30(enumArmorMaterialTest, 46, 0).func_77655_b("helmetkabuto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetkabuto, "helmetkabuto");

        chestplatekabuto = new ExtraArmor30(enumArmorMaterialTest, 46, 1).func_77655_b("chestplatekabuto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatekabuto, "chestplatekabuto");

        legskabuto = new ExtraArmor30(enumArmorMaterialTest, 46, 2).func_77655_b("legskabuto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legskabuto, "legskabuto");

        bootskabuto = new ExtraArmor30(enumArmorMaterialTest, 46, 3).func_77655_b("bootskabuto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootskabuto, "bootskabuto");

        // ExtraArmor32 comes before ExtraArmor33 and then ExtraArmor31. The set numbers 47, 48 and
        // 49 still rise in registration order.
        helmetkisame = new ExtraArmor32(enumArmorMaterialTest, 47, 0).func_77655_b("helmetkisame")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetkisame, "helmetkisame");

        chestplatekisame = new ExtraArmor32(enumArmorMaterialTest, 47, 1).func_77655_b("chestplatekisame")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatekisame, "chestplatekisame");

        legskisame = new ExtraArmor32(enumArmorMaterialTest, 47, 2).func_77655_b("legskisame")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legskisame, "legskisame");

        bootskisame = new ExtraArmor32(enumArmorMaterialTest, 47, 3).func_77655_b("bootskisame")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootskisame, "bootskisame");

        helmetlee = new ExtraArmor33(enumArmorMaterialTest, 48, 0).func_77655_b("helmetlee")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetlee, "helmetlee");

        chestplatelee = new ExtraArmor33(enumArmorMaterialTest, 48, 1).func_77655_b("chestplatelee")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatelee, "chestplatelee");

        legslee = new ExtraArmor33(enumArmorMaterialTest, 48, 2).func_77655_b("legslee")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legslee, "legslee");

        bootslee = new ExtraArmor33(enumArmorMaterialTest, 48, 3).func_77655_b("bootslee")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootslee, "bootslee");

        // ExtraArmor31 is registered after ExtraArmor33 but gets the next set number, 49.
        helmethinata = new ExtraArmor31(enumArmorMaterialTest, 49, 0).func_77655_b("helmethinata")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmethinata, "helmethinata");

        chestplatehinata = new ExtraArmor31(enumArmorMaterialTest, 49, 1).func_77655_b("chestplatehinata")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatehinata, "chestplatehinata");

        legshinata = new ExtraArmor31(enumArmorMaterialTest, 49, 2).func_77655_b("legshinata")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legshinata, "legshinata");

        bootshinata = new ExtraArmor31(enumArmorMaterialTest, 49, 3).func_77655_b("bootshinata")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootshinata, "bootshinata");
        
        helmetneji2 = new ExtraArmor34(enumArmorMaterialTest, 50, 0).func_77655_b("helmetneji2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetneji2, "helmetneji2");

        chestplateneji2 = new ExtraArmor34(enumArmorMaterialTest, 50, 1).func_77655_b("chestplateneji2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateneji2, "chestplateneji2");

        legsneji2 = new ExtraArmor34(enumArmorMaterialTest, 50, 2).func_77655_b("legsneji2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsneji2, "legsneji2");

        bootsneji2 = new ExtraArmor34(enumArmorMaterialTest, 50, 3).func_77655_b("bootsneji2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsneji2, "bootsneji2");
        
        helmetsakura = new ExtraArmor35(enumArmorMaterialTest, 51, 0).func_77655_b("helmetsakura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsakura, "helmetsakura");

        chestplatesakura = new ExtraArmor35(enumArmorMaterialTest, 51, 1).func_77655_b("chestplatesakura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesakura, "chestplatesakura");

        legssakura = new ExtraArmor35(enumArmorMaterialTest, 51, 2).func_77655_b("legssakura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssakura, "legssakura");

        bootssakura = new ExtraArmor35(enumArmorMaterialTest, 51, 3).func_77655_b("bootssakura")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssakura, "bootssakura");
        
        helmetsasori = new ExtraArmor36(enumArmorMaterialTest, 52, 0).func_77655_b("helmetsasori")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsasori, "helmetsasori");

        chestplatesasori = new ExtraArmor36(enumArmorMaterialTest, 52, 1).func_77655_b("chestplatesasori")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesasori, "chestplatesasori");

        legssasori = new ExtraArmor36(enumArmorMaterialTest, 52, 2).func_77655_b("legssasori")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssasori, "legssasori");

        bootssasori = new ExtraArmor36(enumArmorMaterialTest, 52, 3).func_77655_b("bootssasori")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssasori, "bootssasori");
        
        helmetsasuke2 = new ExtraArmor37(enumArmorMaterialTest, 53, 0).func_77655_b("helmetsasuke2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsasuke2, "helmetsasuke2");

        chestplatesasuke2 = new ExtraArmor37(enumArmorMaterialTest, 53, 1).func_77655_b("chestplatesasuke2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesasuke2, "chestplatesasuke2");

        legssasuke2 = new ExtraArmor37(enumArmorMaterialTest, 53, 2).func_77655_b("legssasuke2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssasuke2, "legssasuke2");

        bootssasuke2 = new ExtraArmor37(enumArmorMaterialTest, 53, 3).func_77655_b("bootssasuke2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssasuke2, "bootssasuke2");
        
        helmettobirama = new ExtraArmor38(enumArmorMaterialTest, 54, 0).func_77655_b("helmettobirama")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmettobirama, "helmettobirama");

        chestplatetobirama = new ExtraArmor38(enumArmorMaterialTest, 54, 1).func_77655_b("chestplatetobirama")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatetobirama, "chestplatetobirama");

        legstobirama = new ExtraArmor38(enumArmorMaterialTest, 54, 2).func_77655_b("legstobirama")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legstobirama, "legstobirama");

        bootstobirama = new ExtraArmor38(enumArmorMaterialTest, 54, 3).func_77655_b("bootstobirama")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootstobirama, "bootstobirama");
        
        helmetsasukethelast3 = new ExtraArmor39(enumArmorMaterialTest, 55, 0).func_77655_b("helmetsasukethelast3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsasukethelast3, "helmetsasukethelast3");

        chestplatesasukethelast3 = new ExtraArmor39(enumArmorMaterialTest, 55, 1).func_77655_b("chestplatesasukethelast3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesasukethelast3, "chestplatesasukethelast3");

        legssasukethelast3 = new ExtraArmor39(enumArmorMaterialTest, 55, 2).func_77655_b("legssasukethelast3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssasukethelast3, "legssasukethelast3");

        bootssasukethelast3 = new ExtraArmor39(enumArmorMaterialTest, 55, 3).func_77655_b("bootssasukethelast3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssasukethelast3, "bootssasukethelast3");
        
        helmetchoji = new ExtraArmor40(enumArmorMaterialTest, 56, 0).func_77655_b("helmetchoji")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetchoji, "helmetchoji");

        chestplatechoji = new ExtraArmor40(enumArmorMaterialTest, 56, 1).func_77655_b("chestplatechoji")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatechoji, "chestplatechoji");

        legschoji = new ExtraArmor40(enumArmorMaterialTest, 56, 2).func_77655_b("legschoji")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legschoji, "legschoji");

        bootschoji = new ExtraArmor40(enumArmorMaterialTest, 56, 3).func_77655_b("bootschoji")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootschoji, "bootschoji");
        
        helmettsuchikage = new ExtraArmor41(enumArmorMaterialTest, 57, 0).func_77655_b("helmettsuchikage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmettsuchikage, "helmettsuchikage");

        chestplatetsuchikage = new ExtraArmor41(enumArmorMaterialTest, 57, 1).func_77655_b("chestplatetsuchikage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatetsuchikage, "chestplatetsuchikage");

        legstsuchikage = new ExtraArmor41(enumArmorMaterialTest, 57, 2).func_77655_b("legstsuchikage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legstsuchikage, "legstsuchikage");

        bootstsuchikage = new ExtraArmor41(enumArmorMaterialTest, 57, 3).func_77655_b("bootstsuchikage")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootstsuchikage, "bootstsuchikage");
        
        // From this set on, most registry keys keep the same mixed case as the func_77655_b names
        // instead of being lower case.
        helmetYaguro = new ExtraArmor42(enumArmorMaterialTest, 58, 0).func_77655_b("helmetYaguro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetYaguro, "helmetYaguro");

        chestplateYaguro = new ExtraArmor42(enumArmorMaterialTest, 58, 1).func_77655_b("chestplateYaguro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateYaguro, "chestplateYaguro");

        legsYaguro = new ExtraArmor42(enumArmorMaterialTest, 58, 2).func_77655_b("legsYaguro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsYaguro, "legsYaguro");

        bootsYaguro = new ExtraArmor42(enumArmorMaterialTest, 58, 3).func_77655_b("bootsYaguro")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsYaguro, "bootsYaguro");
        
        helmetYugito = new ExtraArmor43(enumArmorMaterialTest, 59, 0).func_77655_b("helmetYugito")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetYugito, "helmetYugito");

        chestplateYugito = new ExtraArmor43(enumArmorMaterialTest, 59, 1).func_77655_b("chestplateYugito")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateYugito, "chestplateYugito");

        legsYugito = new ExtraArmor43(enumArmorMaterialTest, 59, 2).func_77655_b("legsYugito")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsYugito, "legsYugito");

        bootsYugito = new ExtraArmor43(enumArmorMaterialTest, 59, 3).func_77655_b("bootsYugito")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsYugito, "bootsYugito");
        
        helmetsakura2 = new ExtraArmor44(enumArmorMaterialTest, 60, 0).func_77655_b("helmetsakura2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsakura2, "helmetsakura2");

        chestplatesakura2 = new ExtraArmor44(enumArmorMaterialTest, 60, 1).func_77655_b("chestplatesakura2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesakura2, "chestplatesakura2");

        legssakura2 = new ExtraArmor44(enumArmorMaterialTest, 60, 2).func_77655_b("legssakura2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssakura2, "legssakura2");

        bootssakura2 = new ExtraArmor44(enumArmorMaterialTest, 60, 3).func_77655_b("bootssakura2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssakura2, "bootssakura2");
        
        helmetsarada = new ExtraArmor45(enumArmorMaterialTest, 61, 0).func_77655_b("helmetsarada")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsarada, "helmetsarada");

        chestplatesarada = new ExtraArmor45(enumArmorMaterialTest, 61, 1).func_77655_b("chestplatesarada")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesarada, "chestplatesarada");

        legssarada = new ExtraArmor45(enumArmorMaterialTest, 61, 2).func_77655_b("legssarada")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssarada, "legssarada");

        bootssarada = new ExtraArmor45(enumArmorMaterialTest, 61, 3).func_77655_b("bootssarada")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssarada, "bootssarada");
        
        helmetsasukertr = new ExtraArmor46(enumArmorMaterialTest, 62, 0).func_77655_b("helmetsasukertr")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetsasukertr, "helmetsasukertr");

        chestplatesasukertr = new ExtraArmor46(enumArmorMaterialTest, 62, 1).func_77655_b("chestplatesasukertr")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatesasukertr, "chestplatesasukertr");

        legssasukertr = new ExtraArmor46(enumArmorMaterialTest, 62, 2).func_77655_b("legssasukertr")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legssasukertr, "legssasukertr");

        bootssasukertr = new ExtraArmor46(enumArmorMaterialTest, 62, 3).func_77655_b("bootssasukertr")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootssasukertr, "bootssasukertr");
        
        // Set number 63 is skipped here, and ExtraArmor48 follows ExtraArmor46; ExtraArmor47 was
        // already used for the SasukeTheLast set.
        helmetshikamaruyoung = new ExtraArmor48(enumArmorMaterialTest, 64, 0).func_77655_b("helmetshikamaruyoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetshikamaruyoung, "helmetshikamaruyoung");

        chestplateshikamaruyoung = new ExtraArmor48(enumArmorMaterialTest, 64, 1).func_77655_b("chestplateshikamaruyoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateshikamaruyoung, "chestplateshikamaruyoung");

        legsshikamaruyoung = new ExtraArmor48(enumArmorMaterialTest, 64, 2).func_77655_b("legsshikamaruyoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsshikamaruyoung, "legsshikamaruyoung");

        bootsshikamaruyoung = new ExtraArmor48(enumArmorMaterialTest, 64, 3).func_77655_b("bootsshikamaruyoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsshikamaruyoung, "bootsshikamaruyoung");
        
        helmetnarutothelast = new ExtraArmor49(enumArmorMaterialTest, 65, 0).func_77655_b("helmetnarutothelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetnarutothelast, "helmetnarutothelast");

        chestplatenarutothelast = new ExtraArmor49(enumArmorMaterialTest, 65, 1).func_77655_b("chestplatenarutothelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatenarutothelast, "chestplatenarutothelast");

        legsnarutothelast = new ExtraArmor49(enumArmorMaterialTest, 65, 2).func_77655_b("legsnarutothelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsnarutothelast, "legsnarutothelast");

        bootsnarutothelast = new ExtraArmor49(enumArmorMaterialTest, 65, 3).func_77655_b("bootsnarutothelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsnarutothelast, "bootsnarutothelast");
        
        helmetcloud = new ExtraArmor50(enumArmorMaterialTest, 66, 0).func_77655_b("helmetcloud")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetcloud, "helmetcloud");

        chestplatecloud = new ExtraArmor50(enumArmorMaterialTest, 66, 1).func_77655_b("chestplatecloud")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatecloud, "chestplatecloud");

        legscloud = new ExtraArmor50(enumArmorMaterialTest, 66, 2).func_77655_b("legscloud")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legscloud, "legscloud");

        bootscloud = new ExtraArmor50(enumArmorMaterialTest, 66, 3).func_77655_b("bootscloud")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootscloud, "bootscloud");
        
        helmetyamato = new ExtraArmor51(enumArmorMaterialTest, 67, 0).func_77655_b("helmetyamato")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetyamato, "helmetyamato");

        chestplateyamato = new ExtraArmor51(enumArmorMaterialTest, 67, 1).func_77655_b("chestplateyamato")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateyamato, "chestplateyamato");

        legsyamato = new ExtraArmor51(enumArmorMaterialTest, 67, 2).func_77655_b("legsyamato")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsyamato, "legsyamato");

        bootsyamato = new ExtraArmor51(enumArmorMaterialTest, 67, 3).func_77655_b("bootsyamato")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsyamato, "bootsyamato");
        
        // From here the keys again copy the func_77655_b names exactly, upper-case letters
        // included.
        helmetRoshi = new ExtraArmor52(enumArmorMaterialTest, 68, 0).func_77655_b("helmetRoshi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetRoshi, "helmetRoshi");

        chestplateRoshi = new ExtraArmor52(enumArmorMaterialTest, 68, 1).func_77655_b("chestplateRoshi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateRoshi, "chestplateRoshi");

        legsRoshi = new ExtraArmor52(enumArmorMaterialTest, 68, 2).func_77655_b("legsRoshi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsRoshi, "legsRoshi");

        bootsRoshi = new ExtraArmor52(enumArmorMaterialTest, 68, 3).func_77655_b("bootsRoshi")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsRoshi, "bootsRoshi");
        
        helmetHan2 = new ExtraArmor53(enumArmorMaterialTest, 69, 0).func_77655_b("helmetHan2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetHan2, "helmetHan2");

        chestplateHan2 = new ExtraArmor53(enumArmorMaterialTest, 69, 1).func_77655_b("chestplateHan2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateHan2, "chestplateHan2");

        legsHan2 = new ExtraArmor53(enumArmorMaterialTest, 69, 2).func_77655_b("legsHan2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsHan2, "legsHan2");

        bootsHan2 = new ExtraArmor53(enumArmorMaterialTest, 69, 3).func_77655_b("bootsHan2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsHan2, "bootsHan2");
        
        helmethinatathelast = new ExtraArmor54(enumArmorMaterialTest, 70, 0).func_77655_b("helmethinatathelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmethinatathelast, "helmethinatathelast");

        chestplatehinatathelast = new ExtraArmor54(enumArmorMaterialTest, 70, 1).func_77655_b("chestplatehinatathelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatehinatathelast, "chestplatehinatathelast");

        legshinatathelast = new ExtraArmor54(enumArmorMaterialTest, 70, 2).func_77655_b("legshinatathelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legshinatathelast, "legshinatathelast");

        bootshinatathelast = new ExtraArmor54(enumArmorMaterialTest, 70, 3).func_77655_b("bootshinatathelast")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootshinatathelast, "bootshinatathelast");
        
        helmetdeidara = new ExtraArmor55(enumArmorMaterialTest, 71, 0).func_77655_b("helmetdeidara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetdeidara, "helmetdeidara");

        chestplatedeidara = new ExtraArmor55(enumArmorMaterialTest, 71, 1).func_77655_b("chestplatedeidara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatedeidara, "chestplatedeidara");

        legsdeidara = new ExtraArmor55(enumArmorMaterialTest, 71, 2).func_77655_b("legsdeidara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsdeidara, "legsdeidara");

        bootsdeidara = new ExtraArmor55(enumArmorMaterialTest, 71, 3).func_77655_b("bootsdeidara")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsdeidara, "bootsdeidara");
        
        helmetino = new ExtraArmor56(enumArmorMaterialTest, 72, 0).func_77655_b("helmetino")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetino, "helmetino");

        chestplateino = new ExtraArmor56(enumArmorMaterialTest, 72, 1).func_77655_b("chestplateino")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateino, "chestplateino");

        legsino = new ExtraArmor56(enumArmorMaterialTest, 72, 2).func_77655_b("legsino")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsino, "legsino");

        bootsino = new ExtraArmor56(enumArmorMaterialTest, 72, 3).func_77655_b("bootsino")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsino, "bootsino");
        
        helmetHaku = new ExtraArmor57(enumArmorMaterialTest, 73, 0).func_77655_b("helmetHaku")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetHaku, "helmetHaku");

        chestplateHaku = new ExtraArmor57(enumArmorMaterialTest, 73, 1).func_77655_b("chestplateHaku")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateHaku, "chestplateHaku");

        legsHaku = new ExtraArmor57(enumArmorMaterialTest, 73, 2).func_77655_b("legsHaku")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsHaku, "legsHaku");

        bootsHaku = new ExtraArmor57(enumArmorMaterialTest, 73, 3).func_77655_b("bootsHaku")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsHaku, "bootsHaku");
        
        helmetKillerB = new ExtraArmor58(enumArmorMaterialTest, 74, 0).func_77655_b("helmetKillerB")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetKillerB, "helmetKillerB");

        chestplateKillerB = new ExtraArmor58(enumArmorMaterialTest, 74, 1).func_77655_b("chestplateKillerB")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateKillerB, "chestplateKillerB");

        legsKillerB = new ExtraArmor58(enumArmorMaterialTest, 74, 2).func_77655_b("legsKillerB")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsKillerB, "legsKillerB");

        bootsKillerB = new ExtraArmor58(enumArmorMaterialTest, 74, 3).func_77655_b("bootsKillerB")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsKillerB, "bootsKillerB");
        
        helmetmenma = new ExtraArmor59(enumArmorMaterialTest, 75, 0).func_77655_b("helmetmenma")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetmenma, "helmetmenma");

        chestplatemenma = new ExtraArmor59(enumArmorMaterialTest, 75, 1).func_77655_b("chestplatemenma")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatemenma, "chestplatemenma");

        legsmenma = new ExtraArmor59(enumArmorMaterialTest, 75, 2).func_77655_b("legsmenma")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsmenma, "legsmenma");

        bootsmenma = new ExtraArmor59(enumArmorMaterialTest, 75, 3).func_77655_b("bootsmenma")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsmenma, "bootsmenma");
        
        helmetminatogenin = new ExtraArmor60(enumArmorMaterialTest, 76, 0).func_77655_b("helmetminatogenin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetminatogenin, "helmetminatogenin");

        chestplateminatogenin = new ExtraArmor60(enumArmorMaterialTest, 76, 1).func_77655_b("chestplateminatogenin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateminatogenin, "chestplateminatogenin");

        legsminatogenin = new ExtraArmor60(enumArmorMaterialTest, 76, 2).func_77655_b("legsminatogenin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsminatogenin, "legsminatogenin");

        bootsminatogenin = new ExtraArmor60(enumArmorMaterialTest, 76, 3).func_77655_b("bootsminatogenin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsminatogenin, "bootsminatogenin");
        
        helmetNaruto = new ExtraArmor61(enumArmorMaterialTest, 77, 0).func_77655_b("helmetNaruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetNaruto, "helmetNaruto");

        chestplateNaruto = new ExtraArmor61(enumArmorMaterialTest, 77, 1).func_77655_b("chestplateNaruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateNaruto, "chestplateNaruto");

        legsNaruto = new ExtraArmor61(enumArmorMaterialTest, 77, 2).func_77655_b("legsNaruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsNaruto, "legsNaruto");

        bootsNaruto = new ExtraArmor61(enumArmorMaterialTest, 77, 3).func_77655_b("bootsNaruto")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsNaruto, "bootsNaruto");
        
        helmetrin = new ExtraArmor62(enumArmorMaterialTest, 78, 0).func_77655_b("helmetrin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetrin, "helmetrin");

        chestplaterin = new ExtraArmor62(enumArmorMaterialTest, 78, 1).func_77655_b("chestplaterin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplaterin, "chestplaterin");

        legsrin = new ExtraArmor62(enumArmorMaterialTest, 78, 2).func_77655_b("legsrin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsrin, "legsrin");

        bootsrin = new ExtraArmor62(enumArmorMaterialTest, 78, 3).func_77655_b("bootsrin")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsrin, "bootsrin");
        
        helmetmadarayoung = new ExtraArmor63(enumArmorMaterialTest, 79, 0).func_77655_b("helmetmadarayoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetmadarayoung, "helmetmadarayoung");

        chestplatemadarayoung = new ExtraArmor63(enumArmorMaterialTest, 79, 1).func_77655_b("chestplatemadarayoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplatemadarayoung, "chestplatemadarayoung");

        legsmadarayoung = new ExtraArmor63(enumArmorMaterialTest, 79, 2).func_77655_b("legsmadarayoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsmadarayoung, "legsmadarayoung");

        bootsmadarayoung = new ExtraArmor63(enumArmorMaterialTest, 79, 3).func_77655_b("bootsmadarayoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsmadarayoung, "bootsmadarayoung");

        // After set 79, numbering jumps to 82. All four pieces share the "tm:Empty" string from
        // func_111206_d, set after the tab in each chain.
        helmetEmpty = new MathioksArmor(enumArmorMaterialTest, 82, 0).func_77655_b("helmetEmpty")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:Empty");
        GameRegistry.registerItem(helmetEmpty, "helmetEmpty");

        chestplateEmpty = new MathioksArmor(enumArmorMaterialTest, 82, 1).func_77655_b("chestplateEmpty")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:Empty");
        GameRegistry.registerItem(chestplateEmpty, "chestplateEmpty");

        legsEmpty = new MathioksArmor(enumArmorMaterialTest, 82, 2).func_77655_b("legsEmpty")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:Empty");
        GameRegistry.registerItem(legsEmpty, "legsEmpty");

        bootsEmpty = new MathioksArmor(enumArmorMaterialTest, 82, 3).func_77655_b("bootsEmpty")
                .func_77637_a(CreativeTabLoader.tabArmor).func_111206_d("tm:Empty");
        GameRegistry.registerItem(bootsEmpty, "bootsEmpty");
        
        //Holiday Armors
        helmetEaster = new EasterArmor(enumArmorMaterialTest, 83, 0).func_77655_b("helmetEaster");
        // The EasterArmor chain above has no func_77637_a call, so this helmet is not put in
        // CreativeTabLoader.tabArmor here. It is registered on its own with set number 83 and slot
        // 0.
        GameRegistry.registerItem(helmetEaster, "helmeteaster");


        // These last three sets, 84 to 86, fill fields declared much earlier in the class.
        // ExtraArmor8 is registered before ExtraArmor7, and ExtraArmor9 comes last.
        helmetSasuke = new ExtraArmor8(enumArmorMaterialTest, 84, 0).func_77655_b("helmetSasuke")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSasuke, "helmetSasuke");

        chestplateSasuke = new ExtraArmor8(enumArmorMaterialTest, 84, 1).func_77655_b("chestplateSasuke")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSasuke, "chestplateSasuke");

        legsSasuke = new ExtraArmor8(enumArmorMaterialTest, 84, 2).func_77655_b("legsSasuke")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSasuke, "legsSasuke");

        bootsSasuke = new ExtraArmor8(enumArmorMaterialTest, 84, 3).func_77655_b("bootsSasuke")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSasuke, "bootsSasuke");


        // Set number 85, built from ExtraArmor7. Its keys keep the upper-case S, like the
        // func_77655_b names.
        helmetSamurai = new ExtraArmor7(enumArmorMaterialTest, 85, 0).func_77655_b("helmetSamurai")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetSamurai, "helmetSamurai");

        chestplateSamurai = new ExtraArmor7(enumArmorMaterialTest, 85, 1).func_77655_b("chestplateSamurai")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateSamurai, "chestplateSamurai");

        legsSamurai = new ExtraArmor7(enumArmorMaterialTest, 85, 2).func_77655_b("legsSamurai")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsSamurai, "legsSamurai");

        bootsSamurai = new ExtraArmor7(enumArmorMaterialTest, 85, 3).func_77655_b("bootsSamurai")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsSamurai, "bootsSamurai");


        // Set number 86 is the highest set number used by any four-piece set.
        helmetObitoYoung = new ExtraArmor9(enumArmorMaterialTest, 86, 0).func_77655_b("helmetObitoYoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(helmetObitoYoung, "helmetObitoYoung");

        chestplateObitoYoung = new ExtraArmor9(enumArmorMaterialTest, 86, 1).func_77655_b("chestplateObitoYoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(chestplateObitoYoung, "chestplateObitoYoung");

        legsObitoYoung = new ExtraArmor9(enumArmorMaterialTest, 86, 2).func_77655_b("legsObitoYoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(legsObitoYoung, "legsObitoYoung");

        bootsObitoYoung = new ExtraArmor9(enumArmorMaterialTest, 86, 3).func_77655_b("bootsObitoYoung")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(bootsObitoYoung, "bootsObitoYoung");

        // Separate material for the ankle weights. Its protection array is all zeros, so the
        // material adds no armor points in any slot. With the vanilla formula, the factor 1000
        // gives 13000 durability in the boots slot. An enchantability of 0 makes vanilla treat the
        // item as not enchantable at a table.
        ItemArmor.ArmorMaterial ankleWeightsMaterial = EnumHelper.addArmorMaterial("AnkleWeights", 1000,
                new int[]{0, 0, 0, 0}, 0);

        // This constructor takes the material and a tier number only, with no set number or slot.
        // Tiers 1 to 5 are passed in order, and each key copies its mixed-case func_77655_b name.
        ankleWeightsTier1 = new ArmorAnkleWeights(ankleWeightsMaterial, 1).func_77655_b("ankleWeightsTier1")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ankleWeightsTier1, "ankleWeightsTier1");

        ankleWeightsTier2 = new ArmorAnkleWeights(ankleWeightsMaterial, 2).func_77655_b("ankleWeightsTier2")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ankleWeightsTier2, "ankleWeightsTier2");

        ankleWeightsTier3 = new ArmorAnkleWeights(ankleWeightsMaterial, 3).func_77655_b("ankleWeightsTier3")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ankleWeightsTier3, "ankleWeightsTier3");

        ankleWeightsTier4 = new ArmorAnkleWeights(ankleWeightsMaterial, 4).func_77655_b("ankleWeightsTier4")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ankleWeightsTier4, "ankleWeightsTier4");

        ankleWeightsTier5 = new ArmorAnkleWeights(ankleWeightsMaterial, 5).func_77655_b("ankleWeightsTier5")
                .func_77637_a(CreativeTabLoader.tabArmor);
        GameRegistry.registerItem(ankleWeightsTier5, "ankleWeightsTier5");
    }

    /**
     * Only useful after registerArmor has run. Called before it, every field is still null and
     * every name gets printed. The method only prints and never throws on a null field.
     * IllegalAccessException from field.get is passed on to the caller.
     */
    public static void checkItems() throws IllegalAccessException {
        // The header line is printed even when no field is null, so output with only this line
        // means every static field was filled.
        System.out.println("Checking armors...");
        // getDeclaredFields lists the fields of this class only, in no guaranteed order. The
        // broken names may therefore print in an order different from the declarations.
        Field[] fields = AddedArmors.class.getDeclaredFields();
        for (Field field : fields) {
            // Every field in the class is static, so this filter currently passes them all. It is
            // needed because field.get(null) works only for static fields; an instance field would
            // throw NullPointerException.
            if (Modifier.isStatic(field.getModifiers())) {
                // For a static field, get ignores the object argument, so passing null reads the
                // class-level value.
                if (field.get(null) == null) {
                    // Prints the Java field name, such as helmetTest, not the registry key, so a
                    // reported name has to be matched to its assignment in registerArmor.
                    System.out.println("Broken armor: " + field.getName());
                }
            }
        }
    }
}
