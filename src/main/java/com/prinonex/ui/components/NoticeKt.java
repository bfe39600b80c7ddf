/*
 * Renders a full-width notice card with Compose: a rounded, tinted row holding a tone-specific
 * icon and a weighted column that shows the message text and an optional trailing composable.
 * Notice compares its arguments against the composer's change bits and skips the body when none
 * changed. Otherwise it fills in defaults, picks the accent, surface and icon for the tone, and
 * emits a row node that contains a column node. The row's semantics block is remembered and
 * rebuilt only when the tone changes, and it marks the row as a live region only for ERROR. When
 * the restart group ends, a NoticeUpdate holding the same arguments is registered for later
 * recomposition.
 */
package com.prinonex.ui.components;

import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import unnamed.Background;
import unnamed.ChangedFlags;
import unnamed.Color;
import unnamed.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeHelper;
import unnamed.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.ComposerMarkers;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function1;
import unnamed.Function1Holder;
import kotlin.jvm.functions.Function2;
import unnamed.Icon;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.LayoutNodes;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import unnamed.NodeUpdates;
import unnamed.NoticeUpdate;
import unnamed.RowLayout;
import androidx.compose.foundation.layout.LayoutWeightElement;
import unnamed.TextComposable;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.SemanticsModifiers;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.SemanticsSetters;
import unnamed.Shapes;
import unnamed.SizeModifiers;
import unnamed.Sizes;
import unnamed.SpacedArrangement;
import unnamed.TextComposable;
import androidx.compose.ui.text.TextStyle;
import unnamed.Triple;
import androidx.compose.material3.Typography;
import unnamed.TypographyLocal;
import unnamed.UiConstants;
import kotlin.Unit;

public final class NoticeKt {
   /**
    * $changed holds caller-known change state in per-parameter slots: message under mask 14,
    * modifier 48, tone 384 and trailing 3072, with bit 0 forcing execution. In $default, bits 2, 4
    * and 8 mark an omitted modifier, tone and trailing.
    */
   public static final void Notice(String message, Modifier modifier, Tone tone, Function2 trailing, Composer composer, int $changed, int $default) {
      // Fails fast with a NullPointerException when message is null.
      message.getClass();
      Composer composerImpl = composer;
      composerImpl.startRestartGroup(1168400971);
      int $dirty;
      // If the caller has not settled message's slot, the composer is asked: 4 means changed and 2
      // means unchanged.
      if (($changed & 6) == 0) {
         $dirty = (composerImpl.changed(message) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      int noModifier = $default & 2;
      if (noModifier != 0) {
         // An omitted argument is marked static (all slot bits set), so it is never compared.
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composerImpl.changed(modifier) ? 32 : 16;
      }

      int noTone = $default & 4;
      if (noTone != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         // Tone is compared by ordinal, and null maps to -1.
         $dirty |= composerImpl.changed(tone == null ? -1 : tone.ordinal()) ? 256 : 128;
      }

      int noTrailing = $default & 8;
      if (noTrailing != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= composerImpl.changedInstance(trailing) ? 2048 : 1024;
      }

      Tone t;
      // The body runs unless every slot reports unchanged and the force bit is clear. For example,
      // 2|16|128|1024 = 1170 under mask 1171 skips, while 1171 runs.
      if (composerImpl.shouldExecute(($dirty & 1171) != 1170, $dirty & 1)) {
         Modifier empty = ModifierCompanion.INSTANCE;
         if (noModifier != 0) {
            modifier = empty;
         }

         if (noTone != 0) {
            t = Tone.INFO;
         } else {
            t = tone;
         }

         if (noTrailing != 0) {
            trailing = null;
         }

         PrinonexColors c = Prinonex.INSTANCE.getColors(composerImpl, 6);
         // Each tone picks its accent colour, surface colour and icon
         Triple palette;
         // A null tone throws here because the switch unboxes its ordinal.
         switch (t) {
            case INFO:
               palette = new Triple(new Color(c.getAccent_0d7_KjU()), new Color(c.getInfoSurface_0d7_KjU()), PrinonexIcons.INSTANCE.getShield());
               break;
            case SUCCESS:
               palette = new Triple(new Color(c.getSuccess_0d7_KjU()), new Color(c.getSuccessSurface_0d7_KjU()), PrinonexIcons.INSTANCE.getCheck());
               break;
            case WARNING:
               palette = new Triple(new Color(c.getWarning_0d7_KjU()), new Color(c.getWarningSurface_0d7_KjU()), PrinonexIcons.INSTANCE.getAlert());
               break;
            case ERROR:
               palette = new Triple(new Color(c.getDanger_0d7_KjU()), new Color(c.getDangerSurface_0d7_KjU()), PrinonexIcons.INSTANCE.getAlert());
               break;
            default:
               ComposeLambda.noWhenBranchMatched();
               return;
         }

         long accent = ((Color)palette.first).value;
         long surface = ((Color)palette.second).value;
         ImageVector iconSv = (ImageVector)palette.third;
         // The order is: the caller's modifier, full width, clip to 12 rounded corners, paint the
         // surface, then pad 14 inside. The padding comes after the background, so the surface
         // also covers the padded area.
         Modifier framed = Sizes.padding(Background.background(Sizes.clip(modifier.then(SizeModifiers.FILL_MAX_WIDTH), Shapes.rounded(12.0F)), surface, Background.RECTANGLE_SHAPE), 14.0F);
         // True only when the tone slot is exactly 256, meaning the composer reported it changed.
         int toneChanged = ($dirty & 896) == 256 ? 1 : 0;
         Object semanticsBlock = composerImpl.rememberedValue();
         // The block is rebuilt on first composition (EMPTY) or on a tone change, so the captured
         // tone never goes stale.
         if (toneChanged != 0 || semanticsBlock == ComposerMarkers.EMPTY) {
            semanticsBlock = new Function1Holder(t, (byte)17);
            composerImpl.updateRememberedValue(semanticsBlock);
         }

         Modifier rowModifier = SemanticsModifiers.semantics(framed, false, (Function1)semanticsBlock);
         ComposeLambda rowAlignment = new ComposeLambda((byte)2);
         // Row children are spaced 10 apart and centred vertically.
         MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(new SpacedArrangement(10.0F, true, rowAlignment), UiConstants.CENTER_VERTICALLY, composerImpl, 54);
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Modifier materialized = Sizes.materialize(composerImpl, rowModifier);
         ComposeUiNode.COMPANION.getClass();
         // Between startReusableNode and the matching endNode, the node is created on first
         // insertion and reused on later passes.
         composerImpl.startReusableNode();
         boolean inserting = composerImpl.getInserting();
         Function0 factory = LayoutNodes.CONSTRUCTOR;
         if (inserting) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         Function2 setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
         // The measure policy, locals, composite key hash and modifier are pushed onto the current
         // node. The column repeats the same steps below.
         ComposeNodeHelper.set(composerImpl, setMeasurePolicy, measurePolicy);
         Function2 setLocals = UiConstants.SET_RESOLVED_LOCALS;
         ComposeNodeHelper.set(composerImpl, setLocals, locals);
         Integer boxedKeyHash = keyHash;
         Function2 setKeyHash = UiConstants.SET_COMPOSITE_KEY_HASH;
         ComposeNodeHelper.set(composerImpl, setKeyHash, boxedKeyHash);
         ComposeNodeHelper.updateKeyHash(composerImpl);
         Function2 setModifier = UiConstants.SET_MODIFIER;
         ComposeNodeHelper.set(composerImpl, setModifier, materialized);
         // The icon is 20 in size, tinted with the accent, and has no content description.
         Icon.icon(iconSv, null, SizeModifiers.size(empty, 20.0F), accent, composerImpl, 432, 0);
         // Weight 1 with fill lets the column take all the width left over after the icon and
         // spacing.
         LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
         ComposeLambda columnAlignment = new ComposeLambda((byte)2);
         // Column children are spaced 8 apart and aligned to the start edge.
         MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(8.0F, true, columnAlignment), UiConstants.START, composerImpl, 6);
         int columnKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
         Modifier columnModifier = Sizes.materialize(composerImpl, weight);
         composerImpl.startReusableNode();
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         ComposeNodeHelper.set(composerImpl, setMeasurePolicy, columnPolicy);
         ComposeNodeHelper.set(composerImpl, setLocals, columnLocals);
         NodeUpdates.setCompositeKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
         ComposeNodeHelper.set(composerImpl, setModifier, columnModifier);
         TextStyle bodyStyle = ((Typography)composerImpl.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).getBodyMedium();
         // Passes message's change slot (bits 1–3) so the text can skip its own work when the
         // message is unchanged.
         TextComposable.text(message, null, c.getText_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, $dirty & 14, 0, 131066);
         // Distinct group keys for the null and non-null cases keep their slot contents from being
         // mixed when trailing switches between them.
         if (trailing == null) {
            composerImpl.startReplaceGroup(-1510492504);
         } else {
            composerImpl.startReplaceGroup(1752389753);
            // Shifts trailing's slot down to the first parameter position. For example, 2048 >> 9
            // = 4, which still means "changed".
            trailing.invoke(composerImpl, $dirty >> 9 & 14);
         }

         composerImpl.endReplaceGroup();
         // The first endNode closes the column and the second closes the row.
         composerImpl.endNode();
         composerImpl.endNode();
      } else {
         // The previous output is kept, and t takes the incoming tone so the update scope captures
         // it.
         composerImpl.skipToGroupEnd();
         t = tone;
      }

      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         // The scope keeps the original $changed and $default, so a restart resolves defaults
         // exactly as the first call did.
         scope.updateScope(new NoticeUpdate(message, modifier, t, trailing, $changed, $default));
      }

   }

   /**
    * Sets a live-region mode only for ERROR, so the other tones add no semantics.
    */
   private static final Unit applyNoticeSemanticsBody(Tone $tone, SemanticsPropertyReceiver $this$semantics) {
      $this$semantics.getClass();
      if ($tone == Tone.ERROR) {
         SemanticsSetters.setLiveRegion($this$semantics, 0);
      }

      return Unit.INSTANCE;
   }

   private static final Unit recomposeNoticeBody(String $message, Modifier $modifier, Tone $tone, Function2 $trailing, int $changed, int $default, Composer $composer, int $force) {
      // Setting bit 0 forces the restarted call through shouldExecute even if every argument is
      // unchanged.
      Notice($message, $modifier, $tone, $trailing, $composer, ChangedFlags.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }

   /**
    * Public forwarder to the ERROR live-region semantics body.
    */
   public static Unit applyNoticeSemantics(Tone tone, SemanticsPropertyReceiver receiver) {
      return applyNoticeSemanticsBody(tone, receiver);
   }

   /**
    * Public forwarder that re-enters Notice with the captured arguments.
    */
   public static Unit recomposeNotice(String message, Modifier modifier, Tone tone, Function2 trailing, int changed, int defaults, Composer composer, int force) {
      return recomposeNoticeBody(message, modifier, tone, trailing, changed, defaults, composer, force);
   }
}
