/*
 * Draws a bottom sheet over a dimmed full-screen scrim as a Compose function. A tap on the scrim
 * or on the close button calls onClose, while taps on the sheet itself are absorbed. The body
 * builds four nested layout nodes by hand (outer box, sheet column, header row, text column) and
 * sets each node's measure policy, composition locals, key hash and modifier. It then lets the
 * caller's content lambda add children to the sheet column below the header. Values kept across
 * recompositions come from the composer's remembered slots, and a restart scope lets the function
 * be rerun with the same arguments. The public static methods at the end forward to the private
 * lambda bodies.
 */
package com.prinonex.autofill;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.prinonex.ui.components.ButtonsKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;
import com.prinonex.ui.theme.PrinonexMarkKt;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import unnamed.Api35WindowInsetsController;
import unnamed.BackgroundKt;
import unnamed.BoxKt;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickableKt;
import unnamed.ColorDefaults;
import unnamed.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ColumnScopeImpl;
import androidx.compose.runtime.Composer;
import unnamed.ComposerEmpty;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Content;
import unnamed.ContentLambda2;
import unnamed.CornerSize;
import unnamed.ErrorReporter;
import unnamed.FillElement;
import unnamed.Function1Lambda;
import unnamed.HorizontalAlignment;
import kotlin.reflect.KProperty;
import unnamed.LayoutKeys;
import unnamed.LayoutKt;
import unnamed.LayoutNodeCompanion;
import unnamed.LayoutNodeKt;
import unnamed.LocalTypography;
import unnamed.AppState;
import unnamed.LocalViewKt;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierKt;
import unnamed.MutableInteractionSource;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PaddingKt;
import unnamed.ComposerEmpty;
import unnamed.RecompositionUtils;
import androidx.compose.foundation.shape.RoundedCornerShape;
import unnamed.RoundedCornerShapeKt;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.ScrollLambda;
import unnamed.SemanticsKeys;
import unnamed.SemanticsLambda;
import unnamed.SemanticsModifiersKt;
import unnamed.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.graphics.Shape;
import unnamed.SizeKt;
import unnamed.SpacedArrangement;
import unnamed.StatusBarEffect;
import unnamed.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import unnamed.UnitResult;
import unnamed.UpdaterKt;
import unnamed.PrinonexSheetLambda;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;
import unnamed.WindowInsetsControllerCompat;

public final class SheetKt {
   /**
    * title, onClose and content must be non-null; subtitle may be null, and then no subtitle line
    * is drawn. changed carries the caller's per-argument flags in three-bit slots: title in bits
    * 1–3, subtitle in 4–6, onClose in 7–9 and content in 10–12, plus bit 0.
    */
   public static final void PrinonexSheet(String title, String subtitle, Content onClose, ContentLambda2 content, Composer composer, int changed) {
      title.getClass();
      onClose.getClass();
      content.getClass();
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(-395740471);
      int dirty;
      // When the caller left a slot empty, the composer is asked instead: for title, 4 marks it
      // changed and 2 unchanged. Each later argument uses the same test shifted by three bits
      // (32/16, 256/128, 2048/1024), and changedInstance compares the two lambdas by instance.
      if ((changed & 6) == 0) {
         dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composerImpl.changed(subtitle) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composerImpl.changedInstance(onClose) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
      }

      // If every slot reads unchanged and bit 0 is clear, dirty & 1171 equals 2|16|128|1024 = 1170
      // and the body may be skipped. A changed slot, e.g. title's 4 instead of 2, leaves bit 1
      // clear and breaks the equality.
      if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
         PrinonexColors c = Prinonex.INSTANCE.getColors(composerImpl, 6);
         View view = (View)composerImpl.consume(LocalViewKt.LOCAL_VIEW);
         // The effect is rebuilt only when the hosting view or the colour set changes; on the
         // first composition rememberedValue returns the Empty sentinel, so it is built then too.
         boolean invalid = composerImpl.changedInstance(view) | composerImpl.changed(c);
         Object effect = composerImpl.rememberedValue();
         Object empty = ComposerEmpty.Empty;
         if (invalid || effect == empty) {
            effect = new StatusBarEffect(view, c, (byte)25);
            composerImpl.updateRememberedValue(effect);
         }

         // The remembered effect is passed on every run of the body, not only when it is rebuilt.
         BackgroundKt.sideEffect((Content)effect, composerImpl);

         // Scrim: fills the screen, dims the content behind and dismisses on tap.
         FillElement fillMaxSize = SizeKt.FILL_MAX_SIZE;
         // Remembered values are read back by position, so the order of these rememberedValue
         // calls must stay the same from one composition to the next; this lambda and both
         // interaction sources are created once and then reused.
         Object scrimSemantics = composerImpl.rememberedValue();
         if (scrimSemantics == empty) {
            scrimSemantics = new SemanticsLambda((byte)10);
            composerImpl.updateRememberedValue(scrimSemantics);
         }

         Modifier scrim = ModifierKt.semantics(fillMaxSize, false, (Function1Lambda)scrimSemantics);
         long scrimColor = ColorDefaults.copyWithAlpha(ColorDefaults.BLACK, 0.4f);
         Shape rectangle = BackgroundKt.RECTANGLE_SHAPE;
         Modifier scrimBackground = BackgroundKt.background(scrim, scrimColor, rectangle);
         Object scrimInteraction = composerImpl.rememberedValue();
         if (scrimInteraction == empty) {
            scrimInteraction = new MutableInteractionSource();
            composerImpl.updateRememberedValue(scrimInteraction);
         }

         // onClose runs on a scrim tap. The system-bar padding is added after the background and
         // the click handler, so the dim colour and the tap area cover the whole screen while the
         // box content is inset away from the bars.
         Modifier outer = LayoutKt.systemBarsPadding(ClickableKt.clickable(scrimBackground, (MutableInteractionSource)scrimInteraction, null, false, null, onClose, 28));
         // BottomCenter places the sheet at the bottom edge, centred horizontally when its 560
         // width cap is narrower than the screen.
         BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(LayoutKeys.BottomCenter, false);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier boxModifier = PaddingKt.materialize(composerImpl, outer);
         LayoutNodeCompanion.INSTANCE.getClass();
         // Four nodes are opened here and below: the box, the column, the row and the text column.
         // Each is closed by one endNode(), in reverse order.
         composerImpl.startNode();
         // On the first composition a new layout node is made from the constructor factory; on
         // later ones the existing node in that position is reused, and only the setters below
         // update it.
         boolean inserting = composerImpl.getInserting();
         NodeFactory factory = LayoutNodeKt.CONSTRUCTOR;
         if (inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         NodeSetter setMeasurePolicy = LayoutKeys.SET_MEASURE_POLICY;
         ComposerKt.set(composerImpl, setMeasurePolicy, boxPolicy);
         NodeSetter setLocalMap = LayoutKeys.SET_COMPOSITION_LOCAL_MAP;
         ComposerKt.set(composerImpl, setLocalMap, localMap);
         Integer keyHashValue = keyHash;
         NodeSetter setKeyHash = LayoutKeys.SET_COMPOSITE_KEY_HASH;
         ComposerKt.set(composerImpl, setKeyHash, keyHashValue);
         ComposerKt.commitKeyHash(composerImpl);
         NodeSetter setModifier = LayoutKeys.SET_MODIFIER;
         ComposerKt.set(composerImpl, setModifier, boxModifier);

         // Sheet: width capped at 560, height at 720, rounded top corners; swallows clicks.
         Modifier sheetSize = SizeKt.heightIn(SizeKt.maxWidth(560.0f).then(SizeKt.FILL_MAX_WIDTH), 0.0f, 720.0f, 1);
         RoundedCornerShape circleShape = RoundedCornerShapeKt.CIRCLE_SHAPE;
         // Clipping comes before the background, so the page colour is drawn with 24 rounded top
         // corners and square bottom corners (the corner sizes are top-start, top-end, bottom-end,
         // bottom-start).
         Modifier sheetBackground = BackgroundKt.background(PaddingKt.clip(sheetSize, new RoundedCornerShape(new CornerSize(24.0f), new CornerSize(24.0f), new CornerSize(0.0f), new CornerSize(0.0f))), c.getPage_0d7_KjU(), rectangle);
         Object sheetInteraction = composerImpl.rememberedValue();
         if (sheetInteraction == empty) {
            sheetInteraction = new MutableInteractionSource();
            composerImpl.updateRememberedValue(sheetInteraction);
         }

         MutableInteractionSource sheetInteractionSource = (MutableInteractionSource)sheetInteraction;
         // The sheet is clickable itself with this remembered no-op handler, so a tap inside the
         // sheet is consumed here and never reaches the scrim's onClose.
         Object ignoreClick = composerImpl.rememberedValue();
         if (ignoreClick == empty) {
            ignoreClick = new ScrollLambda((byte)23);
            composerImpl.updateRememberedValue(ignoreClick);
         }

         // Navigation-bar and keyboard insets, then 16 and 12 of padding, are applied inside the
         // background. The page colour therefore runs under the navigation bar and keyboard, while
         // the column's children are lifted above them.
         Modifier sheet = PaddingKt.padding(LayoutKt.imePadding(LayoutKt.navigationBarsPadding(ClickableKt.clickable(sheetBackground, sheetInteractionSource, null, false, null, (Content)ignoreClick, 28))), 16.0f, 12.0f);
         // Children of the sheet column are spaced 14 apart and start-aligned; the header row is
         // the first child, and the caller's content follows it.
         SpacedArrangement columnArrangement = new SpacedArrangement(14.0f, true, new ErrorReporter((byte)2));
         HorizontalAlignment start = LayoutKeys.START;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, start, composerImpl, 6);
         int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier columnModifier = PaddingKt.materialize(composerImpl, sheet);
         composerImpl.startNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerKt.set(composerImpl, setMeasurePolicy, columnPolicy);
         ComposerKt.set(composerImpl, setLocalMap, columnLocalMap);
         UpdaterKt.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
         ComposerKt.set(composerImpl, setModifier, columnModifier);

         // Header row: mark, title and subtitle, close button.
         VerticalAlignment centerVertically = LayoutKeys.CENTER_VERTICALLY;
         // Header items are spaced 12 apart and centred vertically.
         RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(12.0f, true, new ErrorReporter((byte)2)), centerVertically, composerImpl, 54);
         int rowKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier modifierCompanion = ModifierCompanion.INSTANCE;
         Modifier rowModifier = PaddingKt.materialize(composerImpl, modifierCompanion);
         composerImpl.startNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerKt.set(composerImpl, setMeasurePolicy, rowPolicy);
         ComposerKt.set(composerImpl, setLocalMap, rowLocalMap);
         UpdaterKt.setCompositeKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
         ComposerKt.set(composerImpl, setModifier, rowModifier);
         PrinonexMarkKt.PrinonexMark_rAjV9yQ(null, 32.0f, composerImpl, 48, 1);
         // Weight 1 with fill makes the text column take the width left after the 32-size mark and
         // the close button, so the button stays at the row's end.
         WeightModifier weight = new WeightModifier(1.0f, true);
         MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(LayoutKt.TOP, start, composerImpl, 0);
         int textKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap textLocalMap = composerImpl.getCurrentCompositionLocalMap();
         Modifier textModifier = PaddingKt.materialize(composerImpl, weight);
         composerImpl.startNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposerKt.set(composerImpl, setMeasurePolicy, textPolicy);
         ComposerKt.set(composerImpl, setLocalMap, textLocalMap);
         UpdaterKt.setCompositeKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
         ComposerKt.set(composerImpl, setModifier, textModifier);
         ProvidableCompositionLocal typographyKey = LocalTypography.INSTANCE;
         TextStyle titleStyle = ((Typography)composerImpl.consume(typographyKey)).getTitleMedium();
         long textColor = c.getText_0d7_KjU();
         Object titleSemantics = composerImpl.rememberedValue();
         if (titleSemantics == empty) {
            titleSemantics = new SemanticsLambda((byte)11);
            composerImpl.updateRememberedValue(titleSemantics);
         }

         // dirty & 14 forwards title's change slot as Text's first-argument flags.
         TextKt.text(title, ModifierKt.semantics(modifierCompanion, false, (Function1Lambda)titleSemantics), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, dirty & 14, 0, 131064);
         // The two replaceable groups carry different keys, so the slot table stays aligned when
         // subtitle switches between null and a value; the empty group keeps the structure in
         // place for the null case.
         if (subtitle != null) {
            composerImpl.startReplaceableGroup(-356205723);
            TextStyle subtitleStyle = ((Typography)composerImpl.consume(typographyKey)).getBodySmall();
            // dirty >> 3 & 14 moves subtitle's slot (bits 4–6) down to the first-argument position
            // that Text expects.
            TextKt.text(subtitle, null, c.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 5, false, 1, 0, subtitleStyle, composerImpl, dirty >> 3 & 14, 24960, 110586);
            composerImpl.endReplaceableGroup();
         } else {
            composerImpl.startReplaceableGroup(-356051281);
            composerImpl.endReplaceableGroup();
         }

         // Closes the text column, so the close button is added next as the last child of the
         // header row.
         composerImpl.endNode();
         // dirty & 896 keeps onClose's slot (bits 7–9) in place because onClose is also the third
         // argument here; the button calls the same onClose as the scrim.
         ButtonsKt.IconAction_FHprtrg(new AppState(PrinonexIcons.INSTANCE.getClose()), "Close", onClose, null, 0L, false, composerImpl, dirty & 896 | 48, 56);
         // Closes the header row, so later children go into the sheet column.
         composerImpl.endNode();
         // Content's slot (bits 10–12), shifted right by 6 and masked with 112, becomes the second
         // slot, e.g. 2048 becomes 32; 6 fills the first slot, which belongs to the column scope.
         Integer contentChanged = 6 | dirty >> 6 & 112;
         // The caller's content runs inside the sheet column, so its items sit below the header
         // with the same 14 spacing.
         content.invoke(ColumnScopeImpl.INSTANCE, composerImpl, contentChanged);
         composerImpl.endNode();
         composerImpl.endNode();
      } else {
         // When skipped, the composer keeps this group's previous output unchanged.
         composerImpl.skipToGroupEnd();
      }

      // A non-null scope gets a lambda that holds the original arguments and changed, so the
      // function can be rerun on its own.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new PrinonexSheetLambda(title, subtitle, onClose, content, changed, (byte)9));
      }
   }

   // Matches the system bar icon colours to the current theme.
   private static final UnitResult PrinonexSheet$lambda$0$0(View view, PrinonexColors colors) {
      // A context that is not an Activity, or an Activity without a window, leaves the bars
      // untouched; the unit result is returned either way.
      Context context = view.getContext();
      Activity activity;
      if (context instanceof Activity) {
         activity = (Activity)context;
      } else {
         activity = null;
      }

      UnitResult unit = UnitResult.INSTANCE;
      if (activity != null) {
         Window window = activity.getWindow();
         if (window != null) {
            WindowInsetsControllerCompat controller;
            // API 35 and later get their own controller class; both controllers then receive the
            // same two calls.
            if (Build.VERSION.SDK_INT >= 35) {
               controller = new Api35WindowInsetsController(window);
            } else {
               controller = new WindowInsetsControllerCompat(window);
            }

            // Navigation-bar icons are never put in light-bar mode here; the status bar gets
            // light-bar mode only when the theme colours are not dark.
            controller.setLightNavigationBars(false);
            controller.setLightStatusBars(!colors.isDark());
         }
      }

      return unit;
   }

   /**
    * Sets the traversal-group flag, so accessibility traversal treats this node's children as one
    * group.
    */
   private static final UnitResult PrinonexSheet$lambda$1$0(SemanticsPropertyReceiver receiver) {
      receiver.getClass();
      SemanticsPropertyKey key = SemanticsKeys.TRAVERSAL_GROUP;
      KProperty property = SemanticsPropertiesKt.PROPERTIES[0];
      receiver.set(key, Boolean.TRUE);
      return UnitResult.INSTANCE;
   }

   private static final UnitResult PrinonexSheet$lambda$3$1$0() {
      return UnitResult.INSTANCE;
   }

   /**
    * Marks the receiver's node as a heading for accessibility services.
    */
   private static final UnitResult PrinonexSheet$lambda$3$2$0$0$0$0(SemanticsPropertyReceiver receiver) {
      receiver.getClass();
      SemanticsModifiersKt.heading(receiver);
      return UnitResult.INSTANCE;
   }

   private static final UnitResult PrinonexSheet$lambda$4(String title, String subtitle, Content onClose, ContentLambda2 content, int changed, Composer composer, int force) {
      // Bit 0 of changed is set before calling back in; through dirty & 1 it reaches shouldExecute
      // as its second argument.
      PrinonexSheet(title, subtitle, onClose, content, composer, RecompositionUtils.updateChangedFlags(changed | 1));
      return UnitResult.INSTANCE;
   }

   /**
    * Public entry points that forward to the private lambda bodies above, each returning the unit
    * result.
    */
   public static UnitResult markTraversalGroup(SemanticsPropertyReceiver receiver) {
      return PrinonexSheet$lambda$1$0(receiver);
   }

   public static UnitResult applySystemBarAppearance(View view, PrinonexColors colors) {
      return PrinonexSheet$lambda$0$0(view, colors);
   }

   public static UnitResult markHeading(SemanticsPropertyReceiver receiver) {
      return PrinonexSheet$lambda$3$2$0$0$0$0(receiver);
   }

   public static UnitResult restartPrinonexSheet(String title, String subtitle, Content onClose, ContentLambda2 content, int changed, Composer composer, int force) {
      return PrinonexSheet$lambda$4(title, subtitle, onClose, content, changed, composer, force);
   }

   public static UnitResult ignoreClick() {
      return PrinonexSheet$lambda$3$1$0();
   }
}
