/*
 * Provides the fixed pieces of UI content for the item screens: button and menu labels, small
 * icons, empty-state panels for the archived and deleted lists, and a status block. Each piece is
 * a private content method guarded by the same check. The method casts the composer to
 * ComposeContextImpl and passes bits taken from the changed flags to shouldRender. It then either
 * draws its content or calls skipContent, and returns Unit.INSTANCE. Public static wrappers
 * forward to those methods, and the thirteen static fields are built once when the class loads and
 * handed out through the getLambda accessors on INSTANCE.
 */
package com.prinonex.ui.screens;

import com.prinonex.ui.components.CardsKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexIcons;

import unnamed.ComposeContext;
import unnamed.ComposeContextImpl;
import unnamed.ContentLambda;
import unnamed.ContentScope;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconGlyph;
import unnamed.RestartableLambda;
import unnamed.ScopedContentLambda;
import unnamed.SlotLambda;
import unnamed.TextLabel;
import unnamed.Unit;

public final class ComposableSingletons$ItemsKt {
    /**
     * Shared instance through which callers reach the getLambda accessors, which are instance
     * methods even though every field they return is static.
     */
    public static final ComposableSingletons$ItemsKt INSTANCE = new ComposableSingletons$ItemsKt();
    /**
     * Each field wraps a content lambda in a RestartableLambda whose first argument equals the
     * number in the field name, a leading underscore in the name standing for a minus sign;
     * nothing in this class reassigns these fields, so each getter call returns the same object.
     */
    private static Function2 _lambda$_481290986 = new RestartableLambda(-481290986, false, new ContentLambda((byte) 24));
    /**
     * Function3 fields wrap ScopedContentLambda and take one more argument than the Function2
     * fields; there are three of them, the same count as the entry points that take a
     * ContentScope.
     */
    private static Function3 lambda$1872814555 = new RestartableLambda(1872814555, false, new ScopedContentLambda((byte) 26));
    private static Function2 _lambda$_1204557041 = new RestartableLambda(-1204557041, false, new ContentLambda((byte) 29));
    /**
     * SlotLambda tags run 0 to 3 here and continue with 4 and 5 in the locked-screen singleton,
     * just as ScopedContentLambda uses 24 to 26 here and 27 there.
     */
    private static Function2 _lambda$_1844685486 = new RestartableLambda(-1844685486, false, new SlotLambda((byte) 0));
    private static Function2 lambda$908049158 = new RestartableLambda(908049158, false, new SlotLambda((byte) 1));
    private static Function2 _lambda$_75063159 = new RestartableLambda(-75063159, false, new SlotLambda((byte) 2));
    private static Function2 _lambda$_651653495 = new RestartableLambda(-651653495, false, new SlotLambda((byte) 3));
    private static Function2 _lambda$_973514947 = new RestartableLambda(-973514947, false, new ContentLambda((byte) 25));
    private static Function2 _lambda$_851646464 = new RestartableLambda(-851646464, false, new ContentLambda((byte) 26));
    private static Function2 lambda$1315961470 = new RestartableLambda(1315961470, false, new ContentLambda((byte) 27));
    private static Function2 lambda$1437829953 = new RestartableLambda(1437829953, false, new ContentLambda((byte) 28));
    private static Function3 _lambda$_991742277 = new RestartableLambda(-991742277, false, new ScopedContentLambda((byte) 24));
    private static Function3 lambda$1551020849 = new RestartableLambda(1551020849, false, new ScopedContentLambda((byte) 25));

    // Entry points invoked by the lambda classes above.
    public static Unit renderTrashIcon(ComposeContext composer, int changed) {
        // Every wrapper passes composer and flags through untouched; the private method it calls
        // makes the draw-or-skip decision.
        return renderTrashIconContent(composer, changed);
    }

    public static Unit renderCopyUsername(ComposeContext composer, int changed) {
        return renderCopyUsernameContent(composer, changed);
    }

    public static Unit renderArchivedEmptyState(ContentScope scope, ComposeContext composer, int changed) {
        return renderArchivedEmptyStateContent(scope, composer, changed);
    }

    public static Unit renderCopyPassword(ComposeContext composer, int changed) {
        return renderCopyPasswordContent(composer, changed);
    }

    public static Unit renderKeyIcon(ComposeContext composer, int changed) {
        return renderKeyIconContent(composer, changed);
    }

    public static Unit renderPersonIcon(ComposeContext composer, int changed) {
        return renderPersonIconContent(composer, changed);
    }

    public static Unit renderStatus(ContentScope scope, ComposeContext composer, int changed) {
        return renderStatusContent(scope, composer, changed);
    }

    public static Unit renderArchiveIcon(ComposeContext composer, int changed) {
        return renderArchiveIconContent(composer, changed);
    }

    public static Unit renderDeletedEmptyState(ContentScope scope, ComposeContext composer, int changed) {
        return renderDeletedEmptyStateContent(scope, composer, changed);
    }

    public static Unit renderStarIcon(ComposeContext composer, int changed) {
        return renderStarIconContent(composer, changed);
    }

    public static Unit renderDeleteButton(ComposeContext composer, int changed) {
        return renderDeleteButtonContent(composer, changed);
    }

    public static Unit renderArchiveButton(ComposeContext composer, int changed) {
        return renderArchiveButtonContent(composer, changed);
    }

    private static final Unit renderDeleteButtonContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // The first argument is the lowest bit of changed, and the second is false only when the
        // low two bits are exactly binary 10: changed = 2 gives (0, false), changed = 3 gives (1,
        // true) and changed = 0 gives (0, true). Whatever shouldRender returns picks between
        // drawing and skipContent.
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // The text takes the theme's danger color, read through getColors with the live
            // composer, where the plain labels pass 0; its final argument is 262138, not the
            // 262142 those labels use.
            TextLabel.render("Delete", null, Prinonex.INSTANCE.getColors(composerImpl, 6).getDanger_0d7_KjU(), 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262138);
        } else {
            // Runs only when shouldRender declined, so the label call above is not made in the
            // same pass.
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderTrashIconContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // Unlike the other icons, a color is passed in the fourth argument here and the final
            // argument is 4 rather than 12.
            IconGlyph.render(PrinonexIcons.INSTANCE.getTrash(), null, null, Prinonex.INSTANCE.getColors(composerImpl, 6).getDanger_0d7_KjU(), composerImpl, 48, 4);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderDeletedEmptyStateContent(ContentScope $this$ListEmptyBox, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        // Scoped content masks with 17, bits 0 and 4, instead of 3: changed = 16 makes the second
        // argument false and changed = 17 makes it true. The scope parameter is never read in the
        // body.
        if (composerImpl.shouldRender(changed & 1, (changed & 17) != 16)) {
            // Trash icon with a fixed title and message; the waiting period in the message is only
            // wording, nothing in this class acts on it.
            CardsKt.EmptyState(PrinonexIcons.INSTANCE.getTrash(), "Nothing deleted", "Deleted items wait here for 30 days, in case you change your mind.", null, composerImpl, 432, 8);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderStatusContent(ContentScope $this$ItemDetail, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 17) != 16)) {
            // Passes 0 as the flags to ItemsKt.Status rather than forwarding changed, so that call
            // receives none of this one's change bits.
            ItemsKt.Status(composerImpl, 0);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderCopyPasswordContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // A plain label: 0 in the color slot and 262142 as the final argument, the same values
            // used by the other uncolored labels in this class.
            TextLabel.render("Copy password", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderCopyUsernameContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // Same call shape as the copy-password label; only the text differs.
            TextLabel.render("Copy username", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderPersonIconContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // 0 for color and 12 as the final argument, the values shared by the person, star, key
            // and archive icons.
            IconGlyph.render(PrinonexIcons.INSTANCE.getPerson(), null, null, 0, composerImpl, 48, 12);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reached through the public renderAllVaults wrapper, which is declared after the content
     * methods rather than with the other entry points.
     */
    private static final Unit renderAllVaultsContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            TextLabel.render("All vaults", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderStarIconContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            IconGlyph.render(PrinonexIcons.INSTANCE.getStar(), null, null, 0, composerImpl, 48, 12);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderKeyIconContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            IconGlyph.render(PrinonexIcons.INSTANCE.getKey(), null, null, 0, composerImpl, 48, 12);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderArchiveIconContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // Uses the same archive icon as the archived-list empty state further down.
            IconGlyph.render(PrinonexIcons.INSTANCE.getArchive(), null, null, 0, composerImpl, 48, 12);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderArchiveButtonContent(ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 3) != 2)) {
            // Plain label, unlike the Delete label, which carries the danger color.
            TextLabel.render("Archive", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composerImpl, 6, 0, 262142);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    private static final Unit renderArchivedEmptyStateContent(ContentScope $this$ListEmptyBox, ComposeContext composer, int changed) {
        ComposeContextImpl composerImpl = (ComposeContextImpl) composer;
        if (composerImpl.shouldRender(changed & 1, (changed & 17) != 16)) {
            // Same call shape and flag values, 432 and 8, as the deleted-list empty state; only
            // the icon and the two strings differ.
            CardsKt.EmptyState(PrinonexIcons.INSTANCE.getArchive(), "Nothing archived", "Archive an item to keep it without it being offered on websites. Long-press an item, or open it and choose Archive.", null, composerImpl, 432, 8);
        } else {
            composerImpl.skipContent();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same forwarding pattern as the entry points above, just placed after the content methods.
     */
    public static Unit renderAllVaults(ComposeContext composer, int changed) {
        return renderAllVaultsContent(composer, changed);
    }

    /**
     * Accessors return the static fields as they are; the $app suffix is part of each name, so
     * callers must use the name exactly.
     */
    public final Function2 getLambda$_481290986$app() {
        return _lambda$_481290986;
    }

    public final Function2 getLambda$_1844685486$app() {
        return _lambda$_1844685486;
    }

    public final Function2 getLambda$_1204557041$app() {
        return _lambda$_1204557041;
    }

    public final Function2 getLambda$_651653495$app() {
        return _lambda$_651653495;
    }

    public final Function2 getLambda$_75063159$app() {
        return _lambda$_75063159;
    }

    public final Function2 getLambda$_851646464$app() {
        return _lambda$_851646464;
    }

    public final Function2 getLambda$_973514947$app() {
        return _lambda$_973514947;
    }

    /**
     * Returns Function3, as do the other two accessors for scoped fields; the rest return
     * Function2.
     */
    public final Function3 getLambda$_991742277$app() {
        return _lambda$_991742277;
    }

    public final Function2 getLambda$1315961470$app() {
        return lambda$1315961470;
    }

    public final Function2 getLambda$1437829953$app() {
        return lambda$1437829953;
    }

    public final Function3 getLambda$1551020849$app() {
        return lambda$1551020849;
    }

    public final Function3 getLambda$1872814555$app() {
        return lambda$1872814555;
    }

    /**
     * Accessors are ordered by their names compared as text, not by field order or numeric value,
     * which is why 908049158 comes after 1872814555.
     */
    public final Function2 getLambda$908049158$app() {
        return lambda$908049158;
    }
}
