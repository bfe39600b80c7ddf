/*
 * Builds a fixed set of 24 by 24 line icons as Compose ImageVector values from SVG path strings.
 * Each icon has a private builder method that lists its Part values, each a path string plus a
 * filled flag, and passes them to icon(), which parses every path and adds it to one
 * VectorIconBuilder as either a filled or a stroked path. The public create* methods call those
 * builders directly, while the get* accessors read one static Lazy delegate per icon through the
 * singleton INSTANCE. forKind maps item-kind strings to get* accessors and falls back to the items
 * icon for any string it does not list.
 */
package com.prinonex.ui.theme;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import unnamed.EmptyNodes;
import unnamed.IconColor;
import unnamed.MergedFactory;
import unnamed.MergedProvider;
import unnamed.MergedSupplier;
import unnamed.PathDataParser;
import unnamed.SolidColorBrush;
import unnamed.SynchronizedLazyValue;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.VectorIconBuilder;

public final class PrinonexIcons {
    public static final int $stable = 0;

    /**
     * Declared before every delegate field, so static initialization assigns it first. The builder
     * methods call stroked, filled and icon through INSTANCE, and a builder that ran while
     * INSTANCE was still null would throw NullPointerException.
     */
    public static final PrinonexIcons INSTANCE = new PrinonexIcons();

    /**
     * No class-and-byte pair repeats across the delegate fields: MergedFactory uses each code from
     * 10 to 29 once, MergedSupplier each code from 0 to 29 once, and MergedProvider 0 to 4, for 55
     * delegates in all. The same byte can appear under two classes, as 24 does for syncDelegate
     * and linkDelegate.
     */
    private static final Lazy searchDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 10));

    private static final Lazy lockDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 12));

    private static final Lazy syncDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 24));

    private static final Lazy globeDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 6));

    private static final Lazy itemsDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 18));

    private static final Lazy shieldDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 25));

    private static final Lazy settingsDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 26));

    private static final Lazy copyDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 27));

    private static final Lazy eyeDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 28));

    private static final Lazy eyeOffDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 29));

    private static final Lazy editDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 21));

    private static final Lazy trashDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 2));

    private static final Lazy archiveDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 13));

    private static final Lazy linkDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 24));

    private static final Lazy externalDelegate = new SynchronizedLazyValue(new MergedProvider((byte) 0));

    private static final Lazy plusDelegate = new SynchronizedLazyValue(new MergedProvider((byte) 1));

    private static final Lazy backDelegate = new SynchronizedLazyValue(new MergedProvider((byte) 2));

    private static final Lazy forwardDelegate = new SynchronizedLazyValue(new MergedProvider((byte) 3));

    private static final Lazy closeDelegate = new SynchronizedLazyValue(new MergedProvider((byte) 4));

    private static final Lazy checkDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 11));

    private static final Lazy moreDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 13));

    private static final Lazy keyDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 14));

    private static final Lazy cardDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 15));

    private static final Lazy noteDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 16));

    private static final Lazy personDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 17));

    private static final Lazy identityDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 18));

    private static final Lazy bankDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 19));

    private static final Lazy terminalDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 20));

    private static final Lazy codeDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 22));

    private static final Lazy passportDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 23));

    private static final Lazy carDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 25));

    private static final Lazy badgeDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 26));

    private static final Lazy scrollDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 27));

    private static final Lazy vaultDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 28));

    private static final Lazy peopleDelegate = new SynchronizedLazyValue(new MergedFactory((byte) 29));

    private static final Lazy paperclipDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 0));

    private static final Lazy starDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 1));

    private static final Lazy uploadDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 3));

    private static final Lazy downloadDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 4));

    private static final Lazy alertDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 5));

    private static final Lazy wandDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 7));

    private static final Lazy clockDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 8));

    private static final Lazy contrastDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 9));

    private static final Lazy signOutDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 10));

    private static final Lazy documentDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 11));

    private static final Lazy walletDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 12));

    private static final Lazy databaseDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 14));

    private static final Lazy mailDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 15));

    private static final Lazy medicalDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 16));

    private static final Lazy leafDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 17));

    private static final Lazy giftDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 19));

    private static final Lazy serverDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 20));

    private static final Lazy idCardDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 21));

    private static final Lazy boxDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 22));

    private static final Lazy wifiDelegate = new SynchronizedLazyValue(new MergedSupplier((byte) 23));

    /**
     * Private, so INSTANCE is the only instance. The class has no instance fields, so every
     * instance method here works only on static state and the arguments it is given.
     */
    private PrinonexIcons() {
    }

    // Entry points used by the lazy initializers to build each icon.
    public static ImageVector createEyeOff() {
        return eyeOffDelegate$lambda$58();
    }

    /**
     * Every create* method builds a new ImageVector on each call, because icon() starts a fresh
     * builder every time. Prefer the get* accessors for repeated use; they return the delegate's
     * held value instead.
     */
    public static ImageVector createTerminal() {
        return terminalDelegate$lambda$107();
    }

    public static ImageVector createCar() {
        return carDelegate$lambda$121();
    }

    public static ImageVector createMore() {
        return moreDelegate$lambda$87();
    }

    public static ImageVector createShield() {
        return shieldDelegate$lambda$46();
    }

    public static ImageVector createGift() {
        return giftDelegate$lambda$185();
    }

    public static ImageVector createBack() {
        return backDelegate$lambda$77();
    }

    public static ImageVector createArchive() {
        return archiveDelegate$lambda$67();
    }

    public static ImageVector createLink() {
        return linkDelegate$lambda$70();
    }

    public static ImageVector createMedical() {
        return medicalDelegate$lambda$179();
    }

    /**
     * The only create* method whose icon contains a filled part.
     */
    public static ImageVector createContrast() {
        return contrastDelegate$lambda$157();
    }

    public static ImageVector createCard() {
        return cardDelegate$lambda$94();
    }

    public static ImageVector createEye() {
        return eyeDelegate$lambda$55();
    }

    public static ImageVector createBox() {
        return boxDelegate$lambda$191();
    }

    public static ImageVector createPassport() {
        return passportDelegate$lambda$117();
    }

    public static ImageVector createDownload() {
        return downloadDelegate$lambda$143();
    }

    public static ImageVector createNote() {
        return noteDelegate$lambda$96();
    }

    public static ImageVector createDatabase() {
        return databaseDelegate$lambda$169();
    }

    public static ImageVector createEdit() {
        return editDelegate$lambda$61();
    }

    public static ImageVector createLock() {
        return lockDelegate$lambda$34();
    }

    public static ImageVector createWand() {
        return wandDelegate$lambda$153();
    }

    public static ImageVector createPeople() {
        return peopleDelegate$lambda$130();
    }

    public static ImageVector createBadge() {
        return badgeDelegate$lambda$123();
    }

    public static ImageVector createServer() {
        return serverDelegate$lambda$187();
    }

    public static ImageVector createKey() {
        return keyDelegate$lambda$91();
    }

    /**
     * Returns the same drawing that forKind falls back to through getItems for unlisted kinds.
     */
    public static ImageVector createItems() {
        return itemsDelegate$lambda$43();
    }

    public static ImageVector createAlert() {
        return alertDelegate$lambda$147();
    }

    public static ImageVector createPerson() {
        return personDelegate$lambda$98();
    }

    public static ImageVector createClose() {
        return closeDelegate$lambda$81();
    }

    public static ImageVector createStar() {
        return starDelegate$lambda$139();
    }

    public static ImageVector createBank() {
        return bankDelegate$lambda$104();
    }

    public static ImageVector createCode() {
        return codeDelegate$lambda$114();
    }

    public static ImageVector createSettings() {
        return settingsDelegate$lambda$49();
    }

    public static ImageVector createWallet() {
        return walletDelegate$lambda$167();
    }

    public static ImageVector createDocument() {
        return documentDelegate$lambda$162();
    }

    public static ImageVector createClock() {
        return clockDelegate$lambda$155();
    }

    public static ImageVector createCopy() {
        return copyDelegate$lambda$52();
    }

    public static ImageVector createTrash() {
        return trashDelegate$lambda$64();
    }

    public static ImageVector createPlus() {
        return plusDelegate$lambda$75();
    }

    public static ImageVector createIdentity() {
        return identityDelegate$lambda$101();
    }

    public static ImageVector createUpload() {
        return uploadDelegate$lambda$141();
    }

    public static ImageVector createCheck() {
        return checkDelegate$lambda$84();
    }

    public static ImageVector createPaperclip() {
        return paperclipDelegate$lambda$137();
    }

    public static ImageVector createScroll() {
        return scrollDelegate$lambda$125();
    }

    public static ImageVector createIdCard() {
        return idCardDelegate$lambda$189();
    }

    public static ImageVector createSearch() {
        return searchDelegate$lambda$31();
    }

    public static ImageVector createSync() {
        return syncDelegate$lambda$37();
    }

    public static ImageVector createWifi() {
        return wifiDelegate$lambda$194();
    }

    public static ImageVector createSignOut() {
        return signOutDelegate$lambda$159();
    }

    public static ImageVector createLeaf() {
        return leafDelegate$lambda$182();
    }

    public static ImageVector createVault() {
        return vaultDelegate$lambda$127();
    }

    public static ImageVector createMail() {
        return mailDelegate$lambda$176();
    }

    public static ImageVector createExternal() {
        return externalDelegate$lambda$73();
    }

    public static ImageVector createGlobe() {
        return globeDelegate$lambda$40();
    }

    public static ImageVector createForward() {
        return forwardDelegate$lambda$79();
    }

    /**
     * The cast depends on the matching delegate's initializer producing a ImageVector. A delegate
     * wired to another value type fails here with ClassCastException on first access, not at class
     * load.
     */
    public final ImageVector getSearch() {
        return (ImageVector)searchDelegate.getValue();
    }

    public final ImageVector getLock() {
        return (ImageVector)lockDelegate.getValue();
    }

    public final ImageVector getSync() {
        return (ImageVector)syncDelegate.getValue();
    }

    public final ImageVector getGlobe() {
        return (ImageVector)globeDelegate.getValue();
    }

    /**
     * Also the result forKind returns for any kind string that none of its cases names.
     */
    public final ImageVector getItems() {
        return (ImageVector)itemsDelegate.getValue();
    }

    public final ImageVector getShield() {
        return (ImageVector)shieldDelegate.getValue();
    }

    public final ImageVector getSettings() {
        return (ImageVector)settingsDelegate.getValue();
    }

    public final ImageVector getCopy() {
        return (ImageVector)copyDelegate.getValue();
    }

    public final ImageVector getEye() {
        return (ImageVector)eyeDelegate.getValue();
    }

    public final ImageVector getEyeOff() {
        return (ImageVector)eyeOffDelegate.getValue();
    }

    public final ImageVector getEdit() {
        return (ImageVector)editDelegate.getValue();
    }

    public final ImageVector getTrash() {
        return (ImageVector)trashDelegate.getValue();
    }

    public final ImageVector getArchive() {
        return (ImageVector)archiveDelegate.getValue();
    }

    public final ImageVector getLink() {
        return (ImageVector)linkDelegate.getValue();
    }

    public final ImageVector getExternal() {
        return (ImageVector)externalDelegate.getValue();
    }

    public final ImageVector getPlus() {
        return (ImageVector)plusDelegate.getValue();
    }

    public final ImageVector getBack() {
        return (ImageVector)backDelegate.getValue();
    }

    public final ImageVector getForward() {
        return (ImageVector)forwardDelegate.getValue();
    }

    public final ImageVector getClose() {
        return (ImageVector)closeDelegate.getValue();
    }

    public final ImageVector getCheck() {
        return (ImageVector)checkDelegate.getValue();
    }

    public final ImageVector getMore() {
        return (ImageVector)moreDelegate.getValue();
    }

    public final ImageVector getKey() {
        return (ImageVector)keyDelegate.getValue();
    }

    public final ImageVector getCard() {
        return (ImageVector)cardDelegate.getValue();
    }

    public final ImageVector getNote() {
        return (ImageVector)noteDelegate.getValue();
    }

    public final ImageVector getPerson() {
        return (ImageVector)personDelegate.getValue();
    }

    public final ImageVector getIdentity() {
        return (ImageVector)identityDelegate.getValue();
    }

    public final ImageVector getBank() {
        return (ImageVector)bankDelegate.getValue();
    }

    public final ImageVector getTerminal() {
        return (ImageVector)terminalDelegate.getValue();
    }

    public final ImageVector getCode() {
        return (ImageVector)codeDelegate.getValue();
    }

    public final ImageVector getPassport() {
        return (ImageVector)passportDelegate.getValue();
    }

    public final ImageVector getCar() {
        return (ImageVector)carDelegate.getValue();
    }

    public final ImageVector getBadge() {
        return (ImageVector)badgeDelegate.getValue();
    }

    public final ImageVector getScroll() {
        return (ImageVector)scrollDelegate.getValue();
    }

    public final ImageVector getVault() {
        return (ImageVector)vaultDelegate.getValue();
    }

    public final ImageVector getPeople() {
        return (ImageVector)peopleDelegate.getValue();
    }

    public final ImageVector getPaperclip() {
        return (ImageVector)paperclipDelegate.getValue();
    }

    public final ImageVector getStar() {
        return (ImageVector)starDelegate.getValue();
    }

    public final ImageVector getUpload() {
        return (ImageVector)uploadDelegate.getValue();
    }

    public final ImageVector getDownload() {
        return (ImageVector)downloadDelegate.getValue();
    }

    public final ImageVector getAlert() {
        return (ImageVector)alertDelegate.getValue();
    }

    public final ImageVector getWand() {
        return (ImageVector)wandDelegate.getValue();
    }

    public final ImageVector getClock() {
        return (ImageVector)clockDelegate.getValue();
    }

    public final ImageVector getContrast() {
        return (ImageVector)contrastDelegate.getValue();
    }

    public final ImageVector getSignOut() {
        return (ImageVector)signOutDelegate.getValue();
    }

    public final ImageVector getDocument() {
        return (ImageVector)documentDelegate.getValue();
    }

    public final ImageVector getWallet() {
        return (ImageVector)walletDelegate.getValue();
    }

    public final ImageVector getDatabase() {
        return (ImageVector)databaseDelegate.getValue();
    }

    public final ImageVector getMail() {
        return (ImageVector)mailDelegate.getValue();
    }

    public final ImageVector getMedical() {
        return (ImageVector)medicalDelegate.getValue();
    }

    public final ImageVector getLeaf() {
        return (ImageVector)leafDelegate.getValue();
    }

    public final ImageVector getGift() {
        return (ImageVector)giftDelegate.getValue();
    }

    public final ImageVector getServer() {
        return (ImageVector)serverDelegate.getValue();
    }

    public final ImageVector getIdCard() {
        return (ImageVector)idCardDelegate.getValue();
    }

    public final ImageVector getBox() {
        return (ImageVector)boxDelegate.getValue();
    }

    public final ImageVector getWifi() {
        return (ImageVector)wifiDelegate.getValue();
    }

    /**
     * Compares kind with String equality, so matching is exact and case-sensitive: "Login" or
     * "login " gets the items icon. A null kind throws NullPointerException, because a switch on a
     * String dereferences it before any case is tested. The 23 listed kinds each map to a
     * different accessor, and none of them maps to getItems.
     */
    public final ImageVector forKind(String kind) {
        return switch (kind) {
            // Each branch reads the shared Lazy delegate, so repeated calls for one kind return
            // the value that delegate holds, not a newly built vector. For example,
            // forKind("ssh_key") returns getTerminal(), the terminalDelegate value.
            case "login" -> this.getGlobe();
            case "secure_note" -> this.getNote();
            case "identity" -> this.getIdentity();
            case "software_license" -> this.getBox();
            case "api_credential" -> this.getCode();
            case "password" -> this.getKey();
            case "ssh_key" -> this.getTerminal();
            case "bank_account" -> this.getBank();
            case "credit_card" -> this.getCard();
            case "crypto_wallet" -> this.getWallet();
            case "document" -> this.getDocument();
            case "drivers_license" -> this.getCar();
            case "passport" -> this.getPassport();
            case "social_security_number" -> this.getIdCard();
            case "email_account" -> this.getMail();
            case "server" -> this.getServer();
            case "database" -> this.getDatabase();
            case "wireless_router" -> this.getWifi();
            case "membership" -> this.getBadge();
            case "reward_program" -> this.getGift();
            case "medical_record" -> this.getMedical();
            case "outdoor_license" -> this.getLeaf();
            case "final_instructions" -> this.getScroll();
            // Covers every string not matched above, so unknown or misspelled kinds still get an
            // icon instead of failing.
            default -> this.getItems();
        };
    }

    /**
     * The lens is a full circle drawn as two half arcs. From (4.5, 11), a relative arc by (+13, 0)
     * reaches (17.5, 11), and a second arc by (-13, 0) returns, which gives center (11, 11) and
     * radius 6.5. Two halves are needed because under SVG rules an arc whose end point equals its
     * start point is skipped. The same two-arc form recurs for the round shapes further down.
     */
    private static final ImageVector searchDelegate$lambda$31() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M4.5 11a6.5 6.5 0 1 0 13 0a6.5 6.5 0 1 0 -13 0Z");
        // The handle runs from (16, 16) by (4.5, 4.5) to (20.5, 20.5). Lowercase m as the first
        // command is taken as absolute, and the pair after it is an implicit relative line.
        arr[1] = INSTANCE.stroked("m16 16 4.5 4.5");
        return INSTANCE.icon("search", arr);
    }

    /**
     * The body is a rounded rectangle spanning x 4.5 to 19.5 and y 10.5 to 20.5 with corner radius
     * 2.5. It is traced as h, arc, v, arc and so on, back to the start at (7, 10.5).
     */
    private static final ImageVector lockDelegate$lambda$34() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M7 10.5h10a2.5 2.5 0 0 1 2.5 2.5v5a2.5 2.5 0 0 1 -2.5 2.5h-10a2.5 2.5 0 0 1 -2.5 -2.5v-5a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The shackle rises from (8, 10.5) to y 7.5, then takes an arc of radius 4 to (16, 7.5).
        // The 8-unit chord equals the diameter, so the arc is a half circle. It then drops back to
        // y 10.5, on the body's top edge.
        arr[1] = INSTANCE.stroked("M8 10.5V7.5a4 4 0 0 1 8 0v3");
        return INSTANCE.icon("lock", arr);
    }

    private static final ImageVector syncDelegate$lambda$37() {
        Part[] arr = new Part[3];
        // SVG number splitting matters here: in 0 0 1-13.1 5 the minus sign starts a new number.
        // The flags therefore read 0 and 1, and the arc ends at 19.5 - 13.1 = 6.4, 12 + 5 = 17.
        arr[0] = INSTANCE.stroked("M19.5 12a7.5 7.5 0 0 1-13.1 5");
        arr[1] = INSTANCE.stroked("M4.5 12a7.5 7.5 0 0 1 13.1-5");
        // Two arrowheads drawn as corners: (17.8, 3.5) down to (17.8, 7) then left to (14.3, 7),
        // and (6.2, 20.5) up to (6.2, 17) then right to (9.7, 17).
        arr[2] = INSTANCE.stroked("M17.8 3.5V7h-3.5M6.2 20.5V17h3.5");
        return INSTANCE.icon("sync", arr);
    }

    private static final ImageVector globeDelegate$lambda$40() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M3.5 12a8.5 8.5 0 1 0 17 0a8.5 8.5 0 1 0 -17 0Z");
        // The equator runs from (3.5, 12) to (20.5, 12). The meridian lens runs from (12, 3.5)
        // through (15.5, 12) to (12, 20.5), then through (8.5, 12) back to the top. Its closing S
        // is absolute, so it lands exactly on (12, 3.5).
        arr[1] = INSTANCE.stroked("M3.5 12h17M12 3.5c2.4 2.4 3.5 5.3 3.5 8.5s-1.1 6.1-3.5 8.5c-2.4-2.4-3.5-5.3-3.5-8.5S9.6 5.9 12 3.5Z");
        return INSTANCE.icon("globe", arr);
    }

    private static final ImageVector itemsDelegate$lambda$43() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M7 4h10a3 3 0 0 1 3 3v10a3 3 0 0 1 -3 3h-10a3 3 0 0 1 -3 -3v-10a3 3 0 0 1 3 -3Z");
        // Three text lines at y 9, 12 and 15 start at x 8. The first two are 8 long and the last
        // is 5 long, ending at x 13.
        arr[1] = INSTANCE.stroked("M8 9h8M8 12h8M8 15h5");
        return INSTANCE.icon("items", arr);
    }

    private static final ImageVector shieldDelegate$lambda$46() {
        Part[] arr = new Part[2];
        // The extra pair after M12 3.5 is an implicit absolute line to (19, 6). The curves end at
        // (12, 20.5) and then (5, 11.5), V6 goes up to (5, 6), and Z closes back to the tip at
        // (12, 3.5).
        arr[0] = INSTANCE.stroked("M12 3.5 19 6v5.5c0 4.4-3 7.6-7 9-4-1.4-7-4.6-7-9V6Z");
        // The check starts at (9, 12) and uses implicit relative lines to (11, 14) and then (15,
        // 10).
        arr[1] = INSTANCE.stroked("m9 12 2 2 4-4");
        return INSTANCE.icon("shield", arr);
    }

    private static final ImageVector settingsDelegate$lambda$49() {
        Part[] arr = new Part[3];
        // Each slider line leaves a gap for its knob. The line at y 7 skips x 13 to 17, where the
        // knob centered at (15, 7) with radius 2 sits. The line at y 17 skips x 7 to 11, which
        // holds the knob at (9, 17).
        arr[0] = INSTANCE.stroked("M4 7h9M17 7h3M4 17h3M11 17h9");
        arr[1] = INSTANCE.stroked("M13 7a2 2 0 1 0 4 0a2 2 0 1 0 -4 0Z");
        arr[2] = INSTANCE.stroked("M7 17a2 2 0 1 0 4 0a2 2 0 1 0 -4 0Z");
        return INSTANCE.icon("settings", arr);
    }

    private static final ImageVector copyDelegate$lambda$52() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M11 8.5h6a2.5 2.5 0 0 1 2.5 2.5v6a2.5 2.5 0 0 1 -2.5 2.5h-6a2.5 2.5 0 0 1 -2.5 -2.5v-6a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The back card outline is left open. It runs from (15.5, 8.5) up and around to end with
        // h2 at (8.5, 15.5), exactly on the front card's left edge at x 8.5, so the two shapes
        // meet without overlap.
        arr[1] = INSTANCE.stroked("M15.5 8.5V6.5a2 2 0 0 0-2-2h-7a2 2 0 0 0-2 2v7a2 2 0 0 0 2 2h2");
        return INSTANCE.icon("copy", arr);
    }

    private static final ImageVector eyeDelegate$lambda$55() {
        Part[] arr = new Part[2];
        // S takes repeated groups of four numbers, giving four smooth curves through (12, 5.5),
        // (21.5, 12), (12, 18.5) and back to (2.5, 12). The almond shape is symmetric about both
        // axes through (12, 12).
        arr[0] = INSTANCE.stroked("M2.5 12S6 5.5 12 5.5 21.5 12 21.5 12 18 18.5 12 18.5 2.5 12 2.5 12Z");
        arr[1] = INSTANCE.stroked("M9 12a3 3 0 1 0 6 0a3 3 0 1 0 -6 0Z");
        return INSTANCE.icon("eye", arr);
    }

    private static final ImageVector eyeOffDelegate$lambda$58() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M10 5.7A9.7 9.7 0 0 1 12 5.5C18 5.5 21.5 12 21.5 12a17 17 0 0 1-2.6 3.4M6.6 6.7C3.9 8.4 2.5 12 2.5 12S6 18.5 12 18.5c1.8 0 3.3-.6 4.6-1.3");
        // The slash l17 17 runs from (3.5, 3.5) to (20.5, 20.5). The arc a3 3 0 0 0 4.2 4.2 is the
        // part of the pupil left visible beside it.
        arr[1] = INSTANCE.stroked("M9.9 9.9a3 3 0 0 0 4.2 4.2M3.5 3.5l17 17");
        return INSTANCE.icon("eyeOff", arr);
    }

    private static final ImageVector editDelegate$lambda$61() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M14.5 5.5 18.5 9.5");
        // Implicit lines run from (4.5, 19.5) to (5.2, 15.8) to (15.8, 5.2). In l.2.2 the second
        // decimal point starts a new number, so the step is (0.2, 0.2). Z closes back to the
        // pencil tip at (4.5, 19.5).
        arr[1] = INSTANCE.stroked("M4.5 19.5 5.2 15.8 15.8 5.2a2 2 0 0 1 2.8 0l.2.2a2 2 0 0 1 0 2.8L8.2 18.8Z");
        return INSTANCE.icon("edit", arr);
    }

    private static final ImageVector trashDelegate$lambda$64() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M4.5 7h15M9.5 7V5a1 1 0 0 1 1-1h3a1 1 0 0 1 1 1v2");
        // The body tapers: at the top it spans x 6.5 to 17.5 at y 7, and at the bottom it narrows
        // to 9.3 to 14.7 at y 20.5 after the corner arcs. The two inner lines at x 10 and 14 run
        // from y 11 to 16.5.
        arr[1] = INSTANCE.stroked("M6.5 7l.8 11.6a2 2 0 0 0 2 1.9h5.4a2 2 0 0 0 2-1.9L17.5 7M10 11v5.5M14 11v5.5");
        return INSTANCE.icon("trash", arr);
    }

    private static final ImageVector archiveDelegate$lambda$67() {
        Part[] arr = new Part[2];
        // The lid is a rounded rectangle spanning x 3.5 to 20.5 and y 4.5 to 9 with corner radius
        // 1.5. The body below starts at y 9, on the lid's bottom edge.
        arr[0] = INSTANCE.stroked("M5 4.5h14a1.5 1.5 0 0 1 1.5 1.5v1.5a1.5 1.5 0 0 1 -1.5 1.5h-14a1.5 1.5 0 0 1 -1.5 -1.5v-1.5a1.5 1.5 0 0 1 1.5 -1.5Z");
        arr[1] = INSTANCE.stroked("M5 9v8.5a2 2 0 0 0 2 2h10a2 2 0 0 0 2-2V9M10 13h4");
        return INSTANCE.icon("archive", arr);
    }

    private static final ImageVector linkDelegate$lambda$70() {
        Part[] arr = new Part[2];
        // Each arc has radius 4 with a chord of about 5.7, close to 4 times the square root of 2
        // (5.66), so each covers about a quarter turn. The second part repeats the first with the
        // x and y roles mirrored.
        arr[0] = INSTANCE.stroked("M10 14a4 4 0 0 0 5.7 0l3-3a4 4 0 0 0-5.7-5.7l-1 1");
        arr[1] = INSTANCE.stroked("M14 10a4 4 0 0 0-5.7 0l-3 3a4 4 0 0 0 5.7 5.7l1-1");
        return INSTANCE.icon("link", arr);
    }

    private static final ImageVector externalDelegate$lambda$73() {
        Part[] arr = new Part[2];
        // The arrow runs from (19.5, 4.5) to (11.5, 12.5). Its head is the corner from (13.5, 4.5)
        // to (19.5, 4.5) down to (19.5, 10.5).
        arr[0] = INSTANCE.stroked("M13.5 4.5h6v6M19.5 4.5l-8 8");
        arr[1] = INSTANCE.stroked("M17.5 14v4a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V8.5a2 2 0 0 1 2-2h4");
        return INSTANCE.icon("external", arr);
    }

    private static final ImageVector plusDelegate$lambda$75() {
        Part[] arr = new Part[1];
        // Two 14-unit strokes cross at (12, 12): x 12 from y 5 to 19, and y 12 from x 5 to 19.
        arr[0] = INSTANCE.stroked("M12 5v14M5 12h14");
        return INSTANCE.icon("plus", arr);
    }

    private static final ImageVector backDelegate$lambda$77() {
        Part[] arr = new Part[1];
        // The chevron goes from (14.5, 5.5) to (8, 12) to (14.5, 18.5). Its tip sits 4 units left
        // of center, and forward mirrors it with the tip at 16, 4 units right.
        arr[0] = INSTANCE.stroked("m14.5 5.5-6.5 6.5 6.5 6.5");
        return INSTANCE.icon("back", arr);
    }

    private static final ImageVector forwardDelegate$lambda$79() {
        Part[] arr = new Part[1];
        arr[0] = INSTANCE.stroked("m9.5 5.5 6.5 6.5-6.5 6.5");
        return INSTANCE.icon("forward", arr);
    }

    private static final ImageVector closeDelegate$lambda$81() {
        Part[] arr = new Part[1];
        // Two diagonals: (6, 6) to (18, 18), then a new absolute subpath from (18, 6) to (6, 18).
        arr[0] = INSTANCE.stroked("m6 6 12 12M18 6 6 18");
        return INSTANCE.icon("close", arr);
    }

    private static final ImageVector checkDelegate$lambda$84() {
        Part[] arr = new Part[1];
        // The check goes from (5, 12.5) by (4.5, 4.5) to (9.5, 17), then with an absolute L to
        // (19, 7.5).
        arr[0] = INSTANCE.stroked("m5 12.5 4.5 4.5L19 7.5");
        return INSTANCE.icon("check", arr);
    }

    /**
     * Three dots of radius 1.2, centered at x 6, 12 and 18 on y 12, so they are 6 units apart.
     */
    private static final ImageVector moreDelegate$lambda$87() {
        Part[] arr = new Part[3];
        arr[0] = INSTANCE.stroked("M4.8 12a1.2 1.2 0 1 0 2.4 0a1.2 1.2 0 1 0 -2.4 0Z");
        arr[1] = INSTANCE.stroked("M10.8 12a1.2 1.2 0 1 0 2.4 0a1.2 1.2 0 1 0 -2.4 0Z");
        arr[2] = INSTANCE.stroked("M16.8 12a1.2 1.2 0 1 0 2.4 0a1.2 1.2 0 1 0 -2.4 0Z");
        return INSTANCE.icon("more", arr);
    }

    private static final ImageVector keyDelegate$lambda$91() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M4 15.5a4 4 0 1 0 8 0a4 4 0 1 0 -8 0Z");
        // The bow is centered at (8, 15.5) with radius 4. The shaft runs from (10.8, 12.7) by
        // (8.2, -8.2) to (19, 4.5). The teeth are the short strokes (16, 7.5) to (18.5, 10) and
        // (13.5, 10) to (15.5, 12).
        arr[1] = INSTANCE.stroked("m10.8 12.7 8.2-8.2M16 7.5l2.5 2.5M13.5 10l2 2");
        return INSTANCE.icon("key", arr);
    }

    private static final ImageVector cardDelegate$lambda$94() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M5.5 5.5h13a2.5 2.5 0 0 1 2.5 2.5v8a2.5 2.5 0 0 1 -2.5 2.5h-13a2.5 2.5 0 0 1 -2.5 -2.5v-8a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The stripe at y 10 runs the card's full width, x 3 to 21. The short line from (7, 15) to
        // (11, 15) sits below it.
        arr[1] = INSTANCE.stroked("M3 10h18M7 15h4");
        return INSTANCE.icon("card", arr);
    }

    private static final ImageVector noteDelegate$lambda$96() {
        Part[] arr = new Part[2];
        // The outline's top edge stops at x 14.5, and l4 4 cuts the corner to (18.5, 7.5). The
        // first subpath of the second part draws the crease from (14.5, 3.5) down to (14.5, 7.5)
        // and across to (18.5, 7.5).
        arr[0] = INSTANCE.stroked("M6.5 3.5h8l4 4v11a2 2 0 0 1-2 2h-10a2 2 0 0 1-2-2v-13a2 2 0 0 1 2-2Z");
        arr[1] = INSTANCE.stroked("M14.5 3.5v4h4M8.5 12.5h7M8.5 16h5");
        return INSTANCE.icon("note", arr);
    }

    private static final ImageVector personDelegate$lambda$98() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M8.5 8.5a3.5 3.5 0 1 0 7 0a3.5 3.5 0 1 0 -7 0Z");
        // The shoulders curve from (5, 19.5) up to (12, 14). The s segment reflects the previous
        // control point and ends at (19, 19.5), which keeps the curve symmetric about x 12.
        arr[1] = INSTANCE.stroked("M5 19.5c.8-3.6 3.6-5.5 7-5.5s6.2 1.9 7 5.5");
        return INSTANCE.icon("person", arr);
    }

    private static final ImageVector identityDelegate$lambda$101() {
        Part[] arr = new Part[3];
        arr[0] = INSTANCE.stroked("M5.5 5h13a2.5 2.5 0 0 1 2.5 2.5v9a2.5 2.5 0 0 1 -2.5 2.5h-13a2.5 2.5 0 0 1 -2.5 -2.5v-9a2.5 2.5 0 0 1 2.5 -2.5Z");
        arr[1] = INSTANCE.stroked("M6.8 11a2.2 2.2 0 1 0 4.4 0a2.2 2.2 0 1 0 -4.4 0Z");
        // In s2.7.9 the second decimal point splits 2.7 from .9. The shoulders go from (5.8, 16)
        // to (9, 13.5) to (12.2, 16), under the photo circle centered at (9, 11). The two text
        // lines run from x 14.5 to 18 at y 10 and 13.5.
        arr[2] = INSTANCE.stroked("M5.8 16c.5-1.6 1.7-2.5 3.2-2.5s2.7.9 3.2 2.5M14.5 10h3.5M14.5 13.5h3.5");
        return INSTANCE.icon("identity", arr);
    }

    private static final ImageVector bankDelegate$lambda$104() {
        Part[] arr = new Part[2];
        // The roof is a closed triangle with corners (3.5, 9), (12, 4) and (20.5, 9).
        arr[0] = INSTANCE.stroked("M3.5 9 12 4l8.5 5Z");
        // Four columns at x 5.5, 10, 14 and 18.5 run from y 9.5 to 16.5. The base line at y 19.5
        // matches the roof's width.
        arr[1] = INSTANCE.stroked("M5.5 9.5v7M10 9.5v7M14 9.5v7M18.5 9.5v7M3.5 19.5h17");
        return INSTANCE.icon("bank", arr);
    }

    private static final ImageVector terminalDelegate$lambda$107() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M5.5 4.5h13a2.5 2.5 0 0 1 2.5 2.5v10a2.5 2.5 0 0 1 -2.5 2.5h-13a2.5 2.5 0 0 1 -2.5 -2.5v-10a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The prompt goes from (7, 9.5) to (10, 12) to (7, 14.5). The absolute H17 draws the
        // cursor from x 12.5 to 17 at y 15.
        arr[1] = INSTANCE.stroked("m7 9.5 3 2.5-3 2.5M12.5 15H17");
        return INSTANCE.icon("terminal", arr);
    }

    private static final ImageVector codeDelegate$lambda$114() {
        Part[] arr = new Part[1];
        // The brackets are mirror images about x 12, with tips at (3.5, 12) and (20.5, 12). The
        // slash runs from (13.5, 5) by (-3, 14) to (10.5, 19).
        arr[0] = INSTANCE.stroked("m8.5 7.5-5 4.5 5 4.5M15.5 7.5l5 4.5-5 4.5M13.5 5l-3 14");
        return INSTANCE.icon("code", arr);
    }

    private static final ImageVector passportDelegate$lambda$117() {
        Part[] arr = new Part[3];
        // The book spans x 5 to 19 and y 3 to 21. The emblem is centered at (12, 10.5) with radius
        // 3, and the line at y 17 runs from 9 to 15.
        arr[0] = INSTANCE.stroked("M7.5 3h9a2.5 2.5 0 0 1 2.5 2.5v13a2.5 2.5 0 0 1 -2.5 2.5h-9a2.5 2.5 0 0 1 -2.5 -2.5v-13a2.5 2.5 0 0 1 2.5 -2.5Z");
        arr[1] = INSTANCE.stroked("M9 10.5a3 3 0 1 0 6 0a3 3 0 1 0 -6 0Z");
        arr[2] = INSTANCE.stroked("M9 17h6");
        return INSTANCE.icon("passport", arr);
    }

    private static final ImageVector carDelegate$lambda$121() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M5 16.5V12l1.8-4.5a2 2 0 0 1 1.9-1.3h6.6a2 2 0 0 1 1.9 1.3L19 12v4.5");
        // The bumper is a closed 17 by 4.5 rectangle spanning x 3.5 to 20.5 and y 12 to 16.5. The
        // two wheel posts drop 2 units from its bottom edge at x 6.5 and 17.5.
        arr[1] = INSTANCE.stroked("M3.5 12h17v4.5h-17ZM6.5 16.5v2M17.5 16.5v2");
        return INSTANCE.icon("car", arr);
    }

    private static final ImageVector badgeDelegate$lambda$123() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M6.5 6h11a2.5 2.5 0 0 1 2.5 2.5v9a2.5 2.5 0 0 1 -2.5 2.5h-11a2.5 2.5 0 0 1 -2.5 -2.5v-9a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The clip tab goes from (9.5, 6) up to y 4.5, across to 14.5 and back down to the card
        // top at y 6.
        arr[1] = INSTANCE.stroked("M9.5 6V4.5h5V6M9 14.5h6M10.5 11h3");
        return INSTANCE.icon("badge", arr);
    }

    private static final ImageVector scrollDelegate$lambda$125() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M7 4.5h10.5a2 2 0 0 1 2 2V8h-3");
        // This part starts at (16.5, 8), where the first part's h-3 ends. It then adds two more
        // absolute subpaths with M: the left roll edge and the two text lines at y 9 and 12.
        arr[1] = INSTANCE.stroked("M16.5 8v9.5a2.5 2.5 0 0 1-2.5 2.5H6a2 2 0 0 1-2-2v-1.5h10v1.5a2 2 0 0 0 2.5 2M7 4.5a2 2 0 0 0-2 2V16M9 9h4.5M9 12h4.5");
        return INSTANCE.icon("scroll", arr);
    }

    private static final ImageVector vaultDelegate$lambda$127() {
        Part[] arr = new Part[3];
        arr[0] = INSTANCE.stroked("M6 4.5h12a2.5 2.5 0 0 1 2.5 2.5v10a2.5 2.5 0 0 1 -2.5 2.5h-12a2.5 2.5 0 0 1 -2.5 -2.5v-10a2.5 2.5 0 0 1 2.5 -2.5Z");
        arr[1] = INSTANCE.stroked("M8.5 12a3.5 3.5 0 1 0 7 0a3.5 3.5 0 1 0 -7 0Z");
        // The dial is centered at (12, 12) with radius 3.5, so its edge sits at 8.5 and 15.5. Each
        // tick is 1.2 long and points inward, ending at 12 - 2.3 or 12 + 2.3. The last two strokes
        // are feet below the door, from y 19.5 to 20.5.
        arr[2] = INSTANCE.stroked("M12 8.5v1.2M12 14.3v1.2M15.5 12h-1.2M9.7 12H8.5M6.5 19.5v1M17.5 19.5v1");
        return INSTANCE.icon("vault", arr);
    }

    private static final ImageVector peopleDelegate$lambda$130() {
        Part[] arr = new Part[4];
        // The front figure's head is centered at (9, 9) with radius 3. Its body curves from (3.5,
        // 19) to (9, 14.3) to (14.5, 19).
        arr[0] = INSTANCE.stroked("M6 9a3 3 0 1 0 6 0a3 3 0 1 0 -6 0Z");
        arr[1] = INSTANCE.stroked("M3.5 19c.6-3 2.7-4.7 5.5-4.7s4.9 1.7 5.5 4.7");
        arr[2] = INSTANCE.stroked("M14 8a2.5 2.5 0 1 0 5 0a2.5 2.5 0 1 0 -5 0Z");
        // The rear figure has only a partial shoulder, from (16, 12.6) to (20.6, 16.8), under its
        // head centered at (16.5, 8) with radius 2.5.
        arr[3] = INSTANCE.stroked("M16 12.6c2.5 0 4.2 1.5 4.6 4.2");
        return INSTANCE.icon("people", arr);
    }

    private static final ImageVector paperclipDelegate$lambda$137() {
        Part[] arr = new Part[1];
        // One continuous stroke with three turns of radius 4.6, 3 and 1.5. Each chord is about its
        // arc's diameter, for example 6.5 times the square root of 2 is about 9.19, close to 2
        // times 4.6, so each turn is close to a half circle.
        arr[0] = INSTANCE.stroked("m19 11.5-7.2 7.2a4.6 4.6 0 0 1-6.5-6.5L12.9 4.6a3 3 0 0 1 4.3 4.3L9.9 16.2a1.5 1.5 0 0 1-2.1-2.1l6.7-6.7");
        return INSTANCE.icon("paperclip", arr);
    }

    private static final ImageVector starDelegate$lambda$139() {
        Part[] arr = new Part[1];
        // In 5.4.7 the second point splits 5.4 from .7. The trace visits (14.4, 9), (19.8, 9.7),
        // (15.8, 13.4), (16.8, 18.8), (12, 16.2), (7.2, 18.8), (8.2, 13.4), (4.2, 9.7) and (9.6,
        // 9), and each left point mirrors a right one about x 12.
        arr[0] = INSTANCE.stroked("m12 4 2.4 5 5.4.7-4 3.7 1 5.4L12 16.2 7.2 18.8l1-5.4-4-3.7 5.4-.7Z");
        return INSTANCE.icon("star", arr);
    }

    private static final ImageVector uploadDelegate$lambda$141() {
        Part[] arr = new Part[1];
        // The shaft runs up from y 15.5 to 4.5. The pairs after M7.5 9 are implicit absolute lines
        // forming the head. The tray is an open U from y 15 to 20.
        arr[0] = INSTANCE.stroked("M12 15.5V4.5M7.5 9 12 4.5 16.5 9M4.5 15v3a2 2 0 0 0 2 2h11a2 2 0 0 0 2-2v-3");
        return INSTANCE.icon("upload", arr);
    }

    private static final ImageVector downloadDelegate$lambda$143() {
        Part[] arr = new Part[1];
        // The same shaft, 11 units long, but drawn downward, with the head meeting it at (12,
        // 15.5). The tray subpath matches upload's.
        arr[0] = INSTANCE.stroked("M12 4.5v11M7.5 11l4.5 4.5 4.5-4.5M4.5 15v3a2 2 0 0 0 2 2h11a2 2 0 0 0 2-2v-3");
        return INSTANCE.icon("download", arr);
    }

    private static final ImageVector alertDelegate$lambda$147() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M10.3 4.5 3 17.3a2 2 0 0 0 1.7 3h14.6a2 2 0 0 0 1.7-3L13.7 4.5a2 2 0 0 0-3.4 0Z");
        // M12 17h.01 draws a segment only 0.01 long, so the dot's visible size comes from the
        // stroke settings icon() applies, not from the path.
        arr[1] = INSTANCE.stroked("M12 9.5v4M12 17h.01");
        return INSTANCE.icon("alert", arr);
    }

    private static final ImageVector wandDelegate$lambda$153() {
        Part[] arr = new Part[2];
        // The stick runs from (4, 20) by (11, -11) to (15, 9). The short stroke from (13, 7) also
        // ends at (15, 9), at the stick's tip.
        arr[0] = INSTANCE.stroked("m4 20 11-11M13 7l2 2");
        // Three crosses centered at (18, 5), (20, 11.5) and (9.5, 4.5). The first is 3 units wide
        // and the others are 2.
        arr[1] = INSTANCE.stroked("M18 3.5v3M16.5 5h3M20 10.5v2M19 11.5h2M9.5 3.5v2M8.5 4.5h2");
        return INSTANCE.icon("wand", arr);
    }

    private static final ImageVector clockDelegate$lambda$155() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M3.5 12a8.5 8.5 0 1 0 17 0a8.5 8.5 0 1 0 -17 0Z");
        // The hands go from (12, 7.5) down to the center (12, 12), then by (3, 2) to (15, 14).
        arr[1] = INSTANCE.stroked("M12 7.5V12l3 2");
        return INSTANCE.icon("clock", arr);
    }

    private static final ImageVector contrastDelegate$lambda$157() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M3.5 12a8.5 8.5 0 1 0 17 0a8.5 8.5 0 1 0 -17 0Z");
        // The arc runs from (12, 3.5) by (0, 17) to (12, 20.5) with the sweep flag set, and Z
        // closes it along the vertical diameter. This fills the right half of the outline circle
        // drawn by the first part.
        arr[1] = INSTANCE.filled("M12 3.5a8.5 8.5 0 0 1 0 17Z");
        return INSTANCE.icon("contrast", arr);
    }

    private static final ImageVector signOutDelegate$lambda$159() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M14 4.5H7a2 2 0 0 0-2 2v11a2 2 0 0 0 2 2h7");
        // The shaft runs from x 10.5 to 20.5 at y 12. The head goes from (17, 8.5) to (20.5, 12)
        // to (17, 15.5).
        arr[1] = INSTANCE.stroked("M10.5 12h10M17 8.5l3.5 3.5-3.5 3.5");
        return INSTANCE.icon("signOut", arr);
    }

    private static final ImageVector documentDelegate$lambda$162() {
        Part[] arr = new Part[3];
        // The path ends with V8 at (18.5, 8), and Z closes back to (14, 3.5). That closing line is
        // what draws the cut corner.
        arr[0] = INSTANCE.stroked("M14 3.5H7.5a2 2 0 0 0-2 2v13a2 2 0 0 0 2 2h9a2 2 0 0 0 2-2V8Z");
        arr[1] = INSTANCE.stroked("M14 3.5V8h4.5");
        arr[2] = INSTANCE.stroked("M9 12.5h6M9 16h4");
        return INSTANCE.icon("document", arr);
    }

    private static final ImageVector walletDelegate$lambda$167() {
        Part[] arr = new Part[3];
        // An open flap from (4, 8) up and around to (17, 5), then down to y 8, the body's top
        // edge.
        arr[0] = INSTANCE.stroked("M4 8V7.5A2.5 2.5 0 0 1 6.5 5H17v3");
        arr[1] = INSTANCE.stroked("M6.5 8h11.5a2.5 2.5 0 0 1 2.5 2.5v6a2.5 2.5 0 0 1 -2.5 2.5h-11.5a2.5 2.5 0 0 1 -2.5 -2.5v-6a2.5 2.5 0 0 1 2.5 -2.5Z");
        arr[2] = INSTANCE.stroked("M16 13.5h1.5");
        return INSTANCE.icon("wallet", arr);
    }

    private static final ImageVector databaseDelegate$lambda$169() {
        Part[] arr = new Part[3];
        // An ellipse with radii 7 and 2.5 centered at (12, 6), drawn as two half arcs like the
        // circles. It spans x 5 to 19.
        arr[0] = INSTANCE.stroked("M5 6a7 2.5 0 1 0 14 0a7 2.5 0 1 0 -14 0Z");
        // The sides drop from y 6 to 18. The bottom curve reaches (12, 20.5) and returns to (19,
        // 18), and the absolute V6 closes the outline at the top ellipse.
        arr[1] = INSTANCE.stroked("M5 6v12c0 1.4 3.1 2.5 7 2.5s7-1.1 7-2.5V6");
        arr[2] = INSTANCE.stroked("M5 12c0 1.4 3.1 2.5 7 2.5s7-1.1 7-2.5");
        return INSTANCE.icon("database", arr);
    }

    private static final ImageVector mailDelegate$lambda$176() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M6 5.5h12a2.5 2.5 0 0 1 2.5 2.5v8a2.5 2.5 0 0 1 -2.5 2.5h-12a2.5 2.5 0 0 1 -2.5 -2.5v-8a2.5 2.5 0 0 1 2.5 -2.5Z");
        // The flap goes from (4.5, 7.5) by (7.5, 6) to (12, 13.5), then by (7.5, -6) to (19.5,
        // 7.5).
        arr[1] = INSTANCE.stroked("m4.5 7.5 7.5 6 7.5-6");
        return INSTANCE.icon("mail", arr);
    }

    private static final ImageVector medicalDelegate$lambda$179() {
        Part[] arr = new Part[2];
        arr[0] = INSTANCE.stroked("M8 4h8a4 4 0 0 1 4 4v8a4 4 0 0 1 -4 4h-8a4 4 0 0 1 -4 -4v-8a4 4 0 0 1 4 -4Z");
        // The cross is centered at (12, 12), with both arms 7 long, from 8.5 to 15.5.
        arr[1] = INSTANCE.stroked("M12 8.5v7M8.5 12h7");
        return INSTANCE.icon("medical", arr);
    }

    private static final ImageVector leafDelegate$lambda$182() {
        Part[] arr = new Part[2];
        // After the first c, the next six numbers reuse c as an implicit command. The outline goes
        // from (5, 19.5) to (19.5, 5) and back to (5, 19.5), and Z then adds nothing visible.
        arr[0] = INSTANCE.stroked("M5 19.5c0-8.5 5.5-14 14.5-14.5.5 9.5-5.5 14.5-14.5 14.5Z");
        arr[1] = INSTANCE.stroked("M5 19.5c3-4.5 6.5-7.5 10-9");
        return INSTANCE.icon("leaf", arr);
    }

    private static final ImageVector giftDelegate$lambda$185() {
        // Five parts in this order: lid, box, ribbon, left bow, right bow. The lid spans x 4 to 20
        // and y 8.5 to 12.5, and the ribbon at x 12 runs from the lid top to y 20.
        Part[] arr = new Part[5];
        arr[0] = INSTANCE.stroked("M5 8.5h14a1 1 0 0 1 1 1v2a1 1 0 0 1 -1 1h-14a1 1 0 0 1 -1 -1v-2a1 1 0 0 1 1 -1Z");
        arr[1] = INSTANCE.stroked("M5.5 12.5v6A1.5 1.5 0 0 0 7 20h10a1.5 1.5 0 0 0 1.5-1.5v-6");
        arr[2] = INSTANCE.stroked("M12 8.5V20");
        arr[3] = INSTANCE.stroked("M12 8.5C10.5 5 6.5 4.5 6.5 7c0 1.5 2 1.5 5.5 1.5Z");
        // Mirrors the left bow: both bows start and end at (12, 8.5) and reach out 5.5 units, to x
        // 6.5 and x 17.5. The second group of six numbers is an implicit c.
        arr[4] = INSTANCE.stroked("M12 8.5c1.5-3.5 5.5-4 5.5-1.5 0 1.5-2 1.5-5.5 1.5Z");
        return INSTANCE.icon("gift", arr);
    }

    private static final ImageVector serverDelegate$lambda$187() {
        Part[] arr = new Part[3];
        arr[0] = INSTANCE.stroked("M6 4.5h12a2 2 0 0 1 2 2v2.5a2 2 0 0 1 -2 2h-12a2 2 0 0 1 -2 -2v-2.5a2 2 0 0 1 2 -2Z");
        arr[1] = INSTANCE.stroked("M6 13h12a2 2 0 0 1 2 2v2.5a2 2 0 0 1 -2 2h-12a2 2 0 0 1 -2 -2v-2.5a2 2 0 0 1 2 -2Z");
        // The dots sit at mid-height of each unit: (4.5 + 11) / 2 = 7.75 and (13 + 19.5) / 2 =
        // 16.25. Each is drawn as a 0.01-long segment.
        arr[2] = INSTANCE.stroked("M7.5 7.75h.01M7.5 16.25h.01");
        return INSTANCE.icon("server", arr);
    }

    private static final ImageVector idCardDelegate$lambda$189() {
        Part[] arr = new Part[4];
        arr[0] = INSTANCE.stroked("M6 5.5h12a2.5 2.5 0 0 1 2.5 2.5v8a2.5 2.5 0 0 1 -2.5 2.5h-12a2.5 2.5 0 0 1 -2.5 -2.5v-8a2.5 2.5 0 0 1 2.5 -2.5Z");
        arr[1] = INSTANCE.stroked("M7 11a2 2 0 1 0 4 0a2 2 0 1 0 -4 0Z");
        arr[2] = INSTANCE.stroked("M6 16c.6-1.4 1.7-2 3-2s2.4.6 3 2");
        // The text lines run from x 14 to 17.5 at y 10 and from 14 to 17 at y 13.5. They sit right
        // of the photo circle centered at (9, 11) with radius 2.
        arr[3] = INSTANCE.stroked("M14 10h3.5M14 13.5h3");
        return INSTANCE.icon("idCard", arr);
    }

    private static final ImageVector boxDelegate$lambda$191() {
        Part[] arr = new Part[2];
        // The outline visits (12, 3.5), (19.5, 7.5), (19.5, 16.5), (12, 20.5), (4.5, 16.5) and
        // (4.5, 7.5) before Z closes it.
        arr[0] = INSTANCE.stroked("m12 3.5 7.5 4v9L12 20.5l-7.5-4v-9Z");
        // The inner edges meet at (12, 11.5), and the vertical edge runs from there to the bottom
        // corner at (12, 20.5).
        arr[1] = INSTANCE.stroked("m4.5 7.5 7.5 4 7.5-4M12 11.5v9");
        return INSTANCE.icon("box", arr);
    }

    private static final ImageVector wifiDelegate$lambda$194() {
        Part[] arr = new Part[4];
        // Three arcs centered on x 12, each running from left to right. Their chords are 16, 10
        // and 4 units wide, with radii 11.5, 7 and 2.8.
        arr[0] = INSTANCE.stroked("M4 9.5a11.5 11.5 0 0 1 16 0");
        arr[1] = INSTANCE.stroked("M7 12.8a7 7 0 0 1 10 0");
        arr[2] = INSTANCE.stroked("M10 16a2.8 2.8 0 0 1 4 0");
        // The signal dot is a 0.01-long segment at (12, 19.25), like the server dots.
        arr[3] = INSTANCE.stroked("M12 19.25h.01");
        return INSTANCE.icon("wifi", arr);
    }

    /**
     * Assembles a ImageVector from its parts. The 24.0F values set a 24 by 24 size and viewport,
     * which matches the coordinate range every path in this class uses. An empty parts array
     * yields an icon with no paths and does not fail.
     */
    private final ImageVector icon(String name, Part... parts) {
        // Only the name changes between calls; every other constructor argument is the same for
        // all icons. Parts are added to this one builder in array order.
        VectorIconBuilder builder = new VectorIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
        for (Part part : parts) {
            // A new parser is made for each part, so no parser state carries over between parts.
            // The null check below copes with a parser that starts with or without a node list.
            PathDataParser pathParser = new PathDataParser((byte) 25);
            String path = part.getPath();
            // reuse the parser's node list if it already has one
            ArrayList nodes = (ArrayList) pathParser.nodes;
            if (nodes == null) {
                nodes = new ArrayList<>();
                pathParser.nodes = nodes;
            } else {
                // Clearing makes parse start from an empty list, so no nodes left in the list are
                // sent along with this part's path.
                nodes.clear();
            }
            pathParser.parse(path, nodes);
            // The nodes passed to the builder are read back from pathParser.nodes after parse
            // returns, not taken from the local list.
            List parsedNodes = (ArrayList) pathParser.nodes;
            if (parsedNodes == null) {
                // A null list is swapped for EmptyNodes.LIST, so addPath always receives a
                // non-null node list for each part.
                parsedNodes = EmptyNodes.LIST;
            }
            // Both branches build their brush from IconColor.DEFAULT; they differ only in which
            // argument slot holds it and in the numbers after it. Changing the icon colour
            // therefore means changing both calls.
            if (part.getFilled()) {
                VectorIconBuilder.addPath(builder, parsedNodes, new SolidColorBrush(IconColor.DEFAULT), null, 0.0F, 0, 0, 16374);
            } else {
                // The stroked branch puts the brush in the second brush slot, passes null in the
                // first, and adds 1.75F, 1, 1. These values are the same for every stroked part in
                // every icon.
                VectorIconBuilder.addPath(builder, parsedNodes, null, new SolidColorBrush(IconColor.DEFAULT), 1.75F, 1, 1, 15454);
            }
        }
        return builder.build();
    }

    /**
     * Every part in every icon uses this except the contrast half-disk.
     */
    private final Part stroked(String path) {
        return new Part(path, false);
    }

    /**
     * Called only by the contrast builder.
     */
    private final Part filled(String path) {
        return new Part(path, true);
    }

    /**
     * An immutable pair of path text and a filled flag. The constructor accepts any string,
     * including null, without checks; the path is first read when icon() parses it.
     */
    public static final class Part {
        private final String path;
        private final boolean filled;

        public Part(String path, boolean filled) {
            super();
            this.path = path;
            this.filled = filled;
        }

        public final boolean getFilled() {
            return this.filled;
        }

        public final String getPath() {
            return this.path;
        }
    }

}
