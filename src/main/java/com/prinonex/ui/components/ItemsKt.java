/*
 * Builds list-row UI pieces with Compose. ItemRow lays out a horizontal row: an ItemTile, then a
 * weighted column holding a title row (title plus an optional star) over a subtitle line, then an
 * optional vault label. ItemTile draws a sized, rounded tile showing a site logo if one is found,
 * an upper-case initial for "login" items, or a kind icon otherwise. SecretText colours each
 * character through coloured, and HiddenSecret shows a fixed placeholder. Every composable follows
 * the same protocol: build dirty bits, skip when nothing changed, and register a restart callback
 * that re-invokes it with the force bit set.
 */
package com.prinonex.ui.components;

import com.prinonex.core.ItemSummary;
import com.prinonex.ui.theme.TileColor;
import com.prinonex.ui.theme.TypeKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Iterator;
import java.util.Locale;

import unnamed.a51;
import unnamed.ad2;
import unnamed.ah2;
import unnamed.aw0;
import unnamed.c;
import unnamed.c4;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.e5;
import unnamed.et1;
import unnamed.f02;
import unnamed.f52;
import unnamed.fk;
import unnamed.fq;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.g52;
import unnamed.g61;
import androidx.compose.ui.text.font.FontFamily;
import unnamed.ht;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.i52;
import unnamed.ig0;
import unnamed.it0;
import androidx.compose.ui.Modifier;
import unnamed.jf;
import unnamed.k7;
import unnamed.kv;
import unnamed.lk;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.m22;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function2;
import unnamed.oh2;
import unnamed.oi;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ot;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.Composer;
import unnamed.qw0;
import unnamed.s62;
import kotlin.jvm.functions.Function0;
import unnamed.tm0;
import unnamed.tq;
import unnamed.un;
import unnamed.uw;
import unnamed.vz1;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.wd0;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import unnamed.xs1;
import unnamed.ys0;
import unnamed.z62;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.zp;

/**
 * Holds only static members; the public static Unit methods near the end forward to the private
 * lambda bodies so they can be invoked from outside the class.
 */
public final class ItemsKt {

    /**
     * Parameter slot 0 is modifier, which is bit 1 of defaults; changed carries the caller's
     * per-parameter change state, with bit 0 as the force flag.
     */
    public static final void HiddenSecret(Modifier modifier, Composer ptVar, int changed, int defaults) {
        Composer composer = ptVar;
        composer.startRestartGroup(-1584064395);
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            // OR-ing 6 makes the defaulted modifier count as unchanged: with changed 0, dirty
            // becomes 6, so dirty & 3 is 2 and the body is skipped unless forced.
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // 4 marks the parameter as changed and 2 as unchanged; either way the caller's other
            // bits are kept.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Runs the body unless slot 0 is unchanged and the force bit is clear; e.g. dirty 2 skips,
        // while dirty 4 or 3 executes.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = g61.a;
            }
            String masked = z62.u(12, "•");
            TextStyle monoBody = TypeKt.getMonoBody();
            long textMuted = Prinonex.INSTANCE.getColors(composer, 6).getTextMuted_0d7_KjU();
            // The semantics callback is created once, when the remembered value equals ot.a, and
            // is reused on later recompositions so the modifier input stays the same object.
            Object semantics = composer.rememberedValue();
            if (semantics == ot.a) {
                semantics = new wd0((byte) 17);
                composer.updateRememberedValue(semantics);
            }
            // The placeholder from z62.u(12, "•") is drawn in the muted text colour with the
            // monospaced body style, whatever the secret's real length.
            ad2.b(masked, vz1.b(modifier, false, (Function1) semantics), textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    monoBody, composer, 0, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read during this composition can invalidate
        // it; only then is no restart callback registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new un(modifier, changed, defaults, (byte) 1));
        }
    }

    /**
     * Calling getClass() throws NullPointerException for a null receiver before f02.f is handed
     * the fixed text "Hidden".
     */
    private static final Unit HiddenSecret$lambda$0$0(SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        f02.f("Hidden", semantics);
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for recomposition: changed | 1 sets the force bit before uw.S processes it,
     * so the body runs again even if every parameter looks unchanged.
     */
    private static final Unit HiddenSecret$lambda$1(Modifier modifier, int changed, int defaults, Composer ptVar, int force) {
        HiddenSecret(modifier, ptVar, uw.S(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * itemSummary and onClick are required and null-checked; modifier, showVault and onLongClick
     * use defaults bits 4, 8 and 0x10 (slots 2 to 4), and defaulted slots count as unchanged.
     */
    public static final void ItemRow(ItemSummary itemSummary, Function0 onClick, Modifier modifier, boolean showVault, Function0 onLongClick,
            Composer ptVar, int changed, int defaults) {
        itemSummary.getClass();
        onClick.getClass();
        Composer composer = ptVar;
        composer.startRestartGroup(333150233);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(itemSummary) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each parameter owns three bits at slot * 3 + 1, so onClick uses 0x30, marking 32 when
        // changed and 16 when unchanged.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int defaultShowVault = defaults & 8;
        if (defaultShowVault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(showVault) ? 2048 : 1024;
        }
        int defaultOnLongClick = defaults & 0x10;
        if (defaultOnLongClick != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onLongClick) ? 16384 : 8192;
        }
        // Mask 0x2493 checks the force bit plus the unchanged bit of all five slots; if nothing
        // changed, dirty is 2|16|128|1024|8192 = 9362 and the body is skipped, while any changed
        // slot or the force bit makes it run.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier companion = g61.a;
            if (defaultModifier != 0) {
                modifier = companion;
            }
            if (defaultShowVault != 0) {
                showVault = false;
            }
            if (defaultOnLongClick != 0) {
                onLongClick = null;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(composer, 6);
            String subtitle = itemSummary.getSubtitle();
            // An empty subtitle falls back to the kind label, so the second line is never blank
            // just because the subtitle is missing.
            String ifEmpty = subtitle.length() == 0 ? itemSummary.getKindLabel() : subtitle;
            // The "More actions" label is passed only when onLongClick is set; with the default,
            // the label and the handler are both null and only onClick is wired.
            Modifier clickable = k7.B(ah2.m(modifier.then(m22.a), onLongClick != null ? "More actions" : null, onLongClick, onClick),
                    16.0F, 10.0F);
            Object semantics = composer.rememberedValue();
            if (semantics == ot.a) {
                semantics = new wd0((byte) 18);
                composer.updateRememberedValue(semantics);
            }
            // Unlike HiddenSecret and SecretText, this call passes true to vz1.b, with a callback
            // whose lambda body does nothing beyond a null check.
            Modifier rowModifier = vz1.b(clickable, true, (Function1) semantics);
            Alignment.Vertical centerVertically = c4.q;
            // Children are spaced 12 apart and centred vertically; the same constructor, setters
            // and create-or-reuse steps are repeated for the column and the title row below.
            MeasurePolicy rowPolicy = et1.a(new jf(12.0F, true, new c((byte) 2)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = k7.x(composer, rowModifier);
            ht.b.getClass();
            composer.startReusableNode();
            Function0 constructor = aw0.T;
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused, and its policy, locals, hash and modifier are set again in that order.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = c4.B;
            i52.u(composer, setPolicy, rowPolicy);
            Function2 setLocals = c4.A;
            i52.u(composer, setLocals, rowLocals);
            Integer rowHashBoxed = rowHash;
            Function2 setHash = c4.C;
            i52.u(composer, setHash, rowHashBoxed);
            i52.r(composer);
            Function2 setModifier = c4.z;
            i52.u(composer, setModifier, rowMaterialized);
            // changed 0 lets ItemTile check every argument itself, and defaults 12 (4|8) leaves
            // modifier and size at their defaults, so the tile is 40 units.
            ItemTile_hGBTI10(itemSummary.getKind(), itemSummary.getTitle(), null, 0.0F, itemSummary.getSite(), composer, 0, 12);
            // Weight 1 with fill true makes the text column take all width left after the tile and
            // the optional vault label.
            qw0 weight = new qw0(1.0F, true);
            MeasurePolicy columnPolicy = tq.a(zp.g, c4.s, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = k7.x(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            i52.u(composer, setPolicy, columnPolicy);
            i52.u(composer, setLocals, columnLocals);
            e5.s(columnHash, composer, setHash, composer);
            i52.u(composer, setModifier, columnMaterialized);
            // The title row uses tighter spacing of 6; the title text also gets weight 1 without
            // fill, so the star stays at the end and the title is cut instead.
            MeasurePolicy titlePolicy = et1.a(new jf(6.0F, true, new c((byte) 2)), centerVertically, composer, 54);
            int titleHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = k7.x(composer, companion);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            i52.u(composer, setPolicy, titlePolicy);
            i52.u(composer, setLocals, titleLocals);
            e5.s(titleHash, composer, setHash, composer);
            i52.u(composer, setModifier, titleMaterialized);
            String title = itemSummary.getTitle();
            ProvidableCompositionLocal typography = oh2.a;
            TextStyle titleM = ((Typography) composer.consume(typography)).getBodyLarge();
            long text = colors.getText_0d7_KjU();
            ad2.b(title, new qw0(1.0F, false), text, 0L, ig0.j, null, 0L, null, 0L, 2, false, 1, 0, titleM, composer,
                    1572864, 24960, 110520);
            // Distinct replace-group keys for the two branches keep the slot table consistent when
            // favourite toggles; the else branch opens an empty group for that reason.
            if (itemSummary.getFavorite()) {
                composer.startReplaceGroup(1587098145);
                ImageVector star = PrinonexIcons.INSTANCE.getStar();
                long warning = colors.getWarning_0d7_KjU();
                tm0.a(star, "Favorite", m22.j(companion, 14.0F), warning, composer, 432, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1587337031);
                composer.endReplaceGroup();
            }
            // The three endNode calls close the title row, then the column, then the outer row;
            // reordering them would attach the later children to the wrong parent.
            composer.endNode();
            TextStyle bodyS = ((Typography) composer.consume(typography)).getBodyMedium();
            ad2.b(ifEmpty, null, colors.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyS, composer,
                    0, 24960, 110586);
            composer.endNode();
            // The vault chip appears only when the caller asks for it and the vault name is
            // non-empty, so an empty vault string never draws a bare padded background.
            if (showVault && itemSummary.getVault().length() > 0) {
                composer.startReplaceGroup(2029138514);
                String vault = itemSummary.getVault();
                TextStyle vaultLabel = ((Typography) composer.consume(typography)).getLabelSmall();
                long textMuted = colors.getTextMuted_0d7_KjU();
                ad2.b(vault, k7.B(a51.r(k7.l(companion, xs1.a()), colors.getInset_0d7_KjU(), a51.t), 8.0F, 3.0F),
                        textMuted, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, vaultLabel, composer, 0, 24576, 114680);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2029451149);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new it0(itemSummary, onClick, modifier, showVault, onLongClick, changed, defaults));
        }
    }

    private static final Unit ItemRow$lambda$1$0(SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit ItemRow$lambda$3(ItemSummary itemSummary, Function0 onClick, Modifier modifier, boolean showVault,
            Function0 onLongClick, int changed, int defaults, Composer ptVar, int force) {
        ItemRow(itemSummary, onClick, modifier, showVault, onLongClick, ptVar, uw.S(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * kind and title are required; modifier, size and site use defaults bits 4, 8 and 0x10, and
     * the default size is 40.
     */
    public static final void ItemTile_hGBTI10(String kind, String title, Modifier modifier, float size, String site, Composer ptVar,
            int changed, int defaults) {
        // dirty starts as changed, so bits that the caller already settled are kept unchanged.
        int dirty = changed;
        Function2 setModifier = c4.z;
        Function2 setHash = c4.C;
        Function2 setLocals = c4.A;
        Function2 setPolicy = c4.B;
        Shape rectangle = a51.t;
        Alignment center = c4.k;
        kind.getClass();
        title.getClass();
        Composer composer = ptVar;
        composer.startRestartGroup(1624214611);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(kind) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(title) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        int defaultSize = defaults & 8;
        if (defaultSize != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(size) ? 2048 : 1024;
        }
        int defaultSite = defaults & 0x10;
        if (defaultSite != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(site) ? 16384 : 8192;
        }
        String site2;
        // Same five-slot mask as ItemRow: the body is skipped only when the force bit is clear and
        // all five parameters are marked unchanged.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Modifier companion = g61.a;
            if (defaultModifier != 0) {
                modifier = companion;
            }
            if (defaultSize != 0) {
                size = 40.0F;
            }
            if (defaultSite != 0) {
                // site2 exists because site is reassigned by default, and the restart lambda needs
                // an effectively final copy.
                site2 = "";
            } else {
                site2 = site;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(composer, 6);
            // The corner radius scales with the tile: at size 40 it is 0.28 * 40 = 11.2.
            Shape pill = xs1.b(0.28F * size);
            // site occupies bits 13 to 15, so shifting by 12 and masking 0xe moves its state into
            // slot 0 for the callee; e.g. changed (16384) becomes 4 and unchanged (8192) becomes
            // 2.
            SiteIcons.Logo siteLogo = SiteIconsKt.rememberSiteLogo(site2, colors.isDark(), composer, dirty >> 12 & 0xe);
            Function0 constructor = aw0.T;
            Object empty = ot.a;
            // A logo takes precedence over kind, so a login item with a known site shows the logo
            // rather than its initial.
            if (siteLogo != null) {
                composer.startReplaceGroup(-123795946);
                // A logo marked for dark surfaces sits on the card colour with the theme border;
                // any other logo uses fq.c with a border of fq.b at 0.1.
                Modifier background = a51.r(k7.l(m22.j(modifier, size), pill),
                        siteLogo.getForDark() ? colors.getCard_0d7_KjU() : fq.c, rectangle);
                long border;
                if (siteLogo.getForDark()) {
                    border = colors.getBorder_0d7_KjU();
                } else {
                    border = fq.b(fq.b, 0.1F);
                }
                Modifier bordered = fk.f(background, 1.0F, border, pill);
                Object semantics = composer.rememberedValue();
                if (semantics == empty) {
                    semantics = new wd0((byte) 13);
                    composer.updateRememberedValue(semantics);
                }
                Modifier boxModifier = vz1.a(bordered, (Function1) semantics);
                MeasurePolicy boxPolicy = lk.c(center, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = k7.x(composer, boxModifier);
                ht.b.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                i52.u(composer, setPolicy, boxPolicy);
                i52.u(composer, setLocals, boxLocals);
                i52.u(composer, setHash, boxHash);
                i52.r(composer);
                i52.u(composer, setModifier, boxMaterialized);
                // The logo fills 62 percent of the tile, e.g. 24.8 units of a 40-unit tile, which
                // leaves an even margin inside the border.
                uw.d(siteLogo.getImage(), null, m22.j(companion, 0.62F * size), kv.a, composer, 24624);
                composer.endNode();
                composer.endReplaceGroup();
            } else if (kind.equals("login")) {
                composer.startReplaceGroup(-123149007);
                // Tile colours come from the title and the dark flag, so the same title gets the
                // same background and ink on each recomposition.
                TileColor forSite = TileColor.Companion.of(title, colors.isDark());
                Modifier background = a51.r(k7.l(m22.j(modifier, size), pill), forSite.getBackground_0d7_KjU(), rectangle);
                Object semantics = composer.rememberedValue();
                if (semantics == empty) {
                    semantics = new wd0((byte) 14);
                    composer.updateRememberedValue(semantics);
                }
                Modifier boxModifier = vz1.a(background, (Function1) semantics);
                MeasurePolicy boxPolicy = lk.c(center, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = k7.x(composer, boxModifier);
                ht.b.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                i52.u(composer, setPolicy, boxPolicy);
                i52.u(composer, setLocals, boxLocals);
                i52.u(composer, setHash, boxHash);
                i52.r(composer);
                i52.u(composer, setModifier, boxMaterialized);
                String title2 = initial(title);
                FontFamily sora = TypeKt.getSora();
                // The glyph size is 44 percent of the tile, e.g. 17.6 for size 40; f52.k combines
                // that value with the constant shown.
                long fontSize = f52.k(4294967296L, size * 0.44F);
                ad2.b(title2, null, forSite.getInk_0d7_KjU(), fontSize, ig0.k, sora, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 1572864, 0, 261930);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-122765878);
                // Neither a logo nor a login item: the tile uses the accent surface, and forKind
                // supplies the icon for kind.
                Modifier background = a51.r(k7.l(m22.j(modifier, size), pill), colors.getAccentSurface_0d7_KjU(), rectangle);
                Object semantics = composer.rememberedValue();
                if (semantics == empty) {
                    semantics = new wd0((byte) 15);
                    composer.updateRememberedValue(semantics);
                }
                Modifier boxModifier = vz1.a(background, (Function1) semantics);
                MeasurePolicy boxPolicy = lk.c(center, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = k7.x(composer, boxModifier);
                ht.b.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                i52.u(composer, setPolicy, boxPolicy);
                i52.u(composer, setLocals, boxLocals);
                i52.u(composer, setHash, boxHash);
                i52.r(composer);
                i52.u(composer, setModifier, boxMaterialized);
                ImageVector icon = PrinonexIcons.INSTANCE.forKind(kind);
                long accent = colors.getAccent_0d7_KjU();
                // The icon is half the tile size, e.g. 20 for 40, tinted with the accent colour
                // and passed a null content description.
                tm0.a(icon, null, m22.j(companion, size * 0.5F), accent, composer, 48, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
            // When skipped, the incoming site is kept as is, which may be null if the caller
            // passed null with the site default bit set.
            site2 = site;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // modifier and size may have been reassigned above, so final copies are captured for
            // the lambda; the restart re-invokes with the original changed and defaults.
            Modifier finalModifier = modifier;
            float finalSize = size;
            String finalSite = site2;
            scope.updateScope((nextComposer, changedFlags) -> restartItemTile(kind, title, finalModifier, finalSize, finalSite,
                    changed, defaults, (Composer) nextComposer, (Integer) changedFlags));
        }
    }

    /**
     * Each of the three tile semantics lambdas only null-checks its receiver and adds no
     * properties.
     */
    private static final Unit ItemTile_hGBTI10$lambda$0$0(SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit ItemTile_hGBTI10$lambda$2$0(SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit ItemTile_hGBTI10$lambda$4$0(SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        return Unit.INSTANCE;
    }

    private static final Unit ItemTile_hGBTI10$lambda$6(String kind, String title, Modifier modifier, float size, String site,
            int changed, int defaults, Composer ptVar, int force) {
        ItemTile_hGBTI10(kind, title, modifier, size, site, ptVar, uw.S(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Parameter slots: str 0, modifier 1 (default bit 2) and style 2 (default bit 4); str is
     * null-checked first.
     */
    public static final void SecretText(String str, Modifier modifier, TextStyle style, Composer ptVar, int changed, int defaults) {
        str.getClass();
        Composer composer = ptVar;
        composer.startRestartGroup(1025839755);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(str) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // A defaulted style is marked 128 and never compared, since its real value is only
            // chosen inside the defaults block below.
            dirty |= (defaults & 4) == 0 ? (composer.changed(style) ? 256 : 128) : 128;
        }
        // Mask 0x93 covers the force bit and the unchanged bits of the three slots; the body is
        // skipped only at 2|16|128 = 146.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            composer.startDefaults();
            // When forced and the stored defaults are still valid, the defaults group is skipped
            // and the earlier default values are kept, and a defaulted style's dirty bits are
            // cleared.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                if (defaultModifier != 0) {
                    modifier = g61.a;
                }
                if ((defaults & 4) != 0) {
                    style = TypeKt.getMonoBody();
                    // Clearing 0x380 drops any change state for style, so the text call below
                    // receives it as uncertain rather than as unchanged.
                    dirty &= ~0x380;
                }
            }
            composer.endDefaults();
            AnnotatedString annotated = coloured(str, Prinonex.INSTANCE.getColors(composer, 6));
            // (dirty & 0xe) == 4 means str was marked changed; the semantics callback captures
            // str, so it must be rebuilt then and not only on first composition.
            boolean textChanged = (dirty & 0xe) == 4;
            Object semantics = composer.rememberedValue();
            if (textChanged || semantics == ot.a) {
                semantics = new oi(str, (byte) 12);
                composer.updateRememberedValue(semantics);
            }
            // Shifting dirty by 18 moves style's bits 7 to 9 up to bits 25 to 27 of ad2.c's second
            // flags argument; e.g. style changed (256) becomes 0x4000000.
            ad2.c(annotated, vz1.b(modifier, false, (Function1) semantics), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, style, composer, 0, dirty << 18 & 0xe000000, 262140);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ys0(str, modifier, style, changed, defaults, (byte) 0));
        }
    }

    /**
     * Passes the real string to f02.f, unlike HiddenSecret, which passes the fixed text "Hidden".
     */
    private static final Unit SecretText$lambda$0$0(String str, SemanticsPropertyReceiver semantics) {
        semantics.getClass();
        f02.f(str, semantics);
        return Unit.INSTANCE;
    }

    private static final Unit SecretText$lambda$1(String str, Modifier modifier, TextStyle style, int changed, int defaults, Composer ptVar,
            int force) {
        SecretText(str, modifier, style, ptVar, uw.S(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwarders like this one expose the private lambda bodies by name; each passes its arguments
     * through unchanged.
     */
    public static Unit restartItemRow(ItemSummary itemSummary, Function0 onClick, Modifier modifier, boolean showVault,
            Function0 onLongClick, int changed, int defaults, Composer ptVar, int force) {
        return ItemRow$lambda$3(itemSummary, onClick, modifier, showVault, onLongClick, changed, defaults, ptVar, force);
    }

    public static Unit itemRowSemantics(SemanticsPropertyReceiver semantics) {
        return ItemRow$lambda$1$0(semantics);
    }

    public static Unit restartHiddenSecret(Modifier modifier, int changed, int defaults, Composer ptVar, int force) {
        return HiddenSecret$lambda$1(modifier, changed, defaults, ptVar, force);
    }

    // Digits in the accent colour, letters in the text colour, everything else in the warning colour.
    public static final AnnotatedString coloured(String str, PrinonexColors prinonexColors) {
        // Each character gets its own style span; e.g. "a1!" yields text, accent and warning
        // colours. Character.isDigit and isLetter follow Unicode categories, so non-ASCII letters
        // and digits count too.
        str.getClass();
        prinonexColors.getClass();
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        for (char ch : str.toCharArray()) {
            int index = builder.pushStyle(new g52(Character.isDigit(ch) ? prinonexColors.getAccent_0d7_KjU()
                    : Character.isLetter(ch) ? prinonexColors.getText_0d7_KjU() : prinonexColors.getWarning_0d7_KjU(),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534).style);
            // The finally block pops the span even if append throws, so pushes and pops stay
            // balanced; an empty string gives an empty AnnotatedString.
            try {
                builder.append(ch);
            } finally {
                builder.pop(index);
            }
        }
        return builder.toAnnotatedString();
    }

    public static Unit secretTextSemantics(String str, SemanticsPropertyReceiver semantics) {
        return SecretText$lambda$0$0(str, semantics);
    }

    public static Unit itemTileLogoSemantics(SemanticsPropertyReceiver semantics) {
        return ItemTile_hGBTI10$lambda$0$0(semantics);
    }

    public static Unit hiddenSecretSemantics(SemanticsPropertyReceiver semantics) {
        return HiddenSecret$lambda$0$0(semantics);
    }

    public static Unit restartItemTile(String kind, String title, Modifier modifier, float size, String site, int changed,
            int defaults, Composer ptVar, int force) {
        return ItemTile_hGBTI10$lambda$6(kind, title, modifier, size, site, changed, defaults, ptVar, force);
    }

    public static Unit itemTileInitialSemantics(SemanticsPropertyReceiver semantics) {
        return ItemTile_hGBTI10$lambda$2$0(semantics);
    }

    public static Unit itemTileIconSemantics(SemanticsPropertyReceiver semantics) {
        return ItemTile_hGBTI10$lambda$4$0(semantics);
    }

    // First letter or digit of the title, upper-cased, after dropping URL prefixes.
    public static final String initial(String str) {
        // A null argument throws NullPointerException here; the argument is then passed through
        // s62.U and converted to a String.
        str.getClass();
        String trim = s62.U(str).toString();
        Iterator iterator = zp.J(new String[]{"https://", "http://", "www."}).iterator();
        while (iterator.hasNext()) {
            String prefix = (String) iterator.next();
            // The text is lower-cased again for each prefix because trim may have been shortened
            // by the previous one; matching ignores case, but the cut is made on the original
            // casing.
            String lowerCase = trim.toLowerCase(Locale.ROOT);
            if (z62.w(lowerCase, prefix, false)) {
                trim = trim.substring(prefix.length());
            }
        }
        Character ch = null;
        // Leading punctuation is skipped, so "(demo" gives "D" and "42 bank" gives "4".
        for (int index = 0; index < trim.length(); index++) {
            char next = trim.charAt(index);
            if (Character.isLetterOrDigit(next)) {
                ch = next;
                break;
            }
        }
        // Text with no letter or digit, including an empty string or "---", gets the bullet as its
        // initial.
        if (ch == null) {
            return "•";
        }
        String valueOf = String.valueOf(ch.charValue());
        // Upper-casing uses Locale.ROOT, so the result does not change with the device's language
        // settings.
        return valueOf.toUpperCase(Locale.ROOT);
    }

    /**
     * Forwards to SecretText$lambda$1, which re-invokes SecretText with the force bit set.
     */
    public static Unit restartSecretText(String str, Modifier modifier, TextStyle style, int changed, int defaults, Composer ptVar,
            int force) {
        return SecretText$lambda$1(str, modifier, style, changed, defaults, ptVar, force);
    }
}
