/*
 * Builds the screen that shows the user's Secret Key, lets them copy it, and asks them to confirm
 * they have stored it before going on. SecretKeyScreen reads the app model, toasts and colors and
 * obtains one checked$delegate state. It hands that state both to the page body, where the
 * CheckRow gets its value and a change handler, and to the bottom bar, where continueButtonContent
 * reads it for the Continue button. Continue is wired to AppModel.secretKeySaved through
 * SecretKeySavedReference. SecretKeyText shows a six-group key on two lines, while the copy action
 * and its semantics object get the unsplit key. The private methods hold the lambda bodies and are
 * reached through the public invoke* methods.
 */
package com.prinonex.ui.screens;

import com.prinonex.model.AppModel;
import com.prinonex.ui.PrinonexRootKt;
import com.prinonex.ui.components.ButtonsKt;
import com.prinonex.ui.components.ScreenKt;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.theme.TypeKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.List;

import unnamed.a51;
import unnamed.ad2;
import androidx.compose.foundation.layout.PaddingValues;
import unnamed.ah2;
import unnamed.aw0;
import unnamed.b10;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.c4;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import unnamed.e5;
import unnamed.Content;
import unnamed.f02;
import unnamed.f52;
import unnamed.fk;
import unnamed.ScaffoldKt;
import unnamed.fx;
import unnamed.g61;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import unnamed.ht;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.i52;
import unnamed.ig0;
import unnamed.ComposableLambdas;
import androidx.compose.ui.Modifier;
import unnamed.jf;
import unnamed.ComposableLambdaFactory;
import unnamed.k7;
import unnamed.lk;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import unnamed.m22;
import androidx.compose.material3.Typography;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import unnamed.oh2;
import unnamed.oi;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ot;
import unnamed.p92;
import androidx.compose.runtime.Composer;
import unnamed.s62;
import kotlin.jvm.functions.Function0;
import unnamed.tm0;
import unnamed.tq;
import unnamed.uw;
import unnamed.vz1;
import androidx.compose.foundation.layout.ColumnScope;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import unnamed.xs1;
import unnamed.yp;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.zp;
import unnamed.zw;

public final class SecretKeyKt {
   /**
    * Top-level screen function: key is the full Secret Key string, and $changed carries the
    * caller's bit flags, which are turned into $dirty before deciding whether to build the body.
    */
   public static final void SecretKeyScreen(String key, Composer $composer, int $changed) {
      // getClass() on a null reference throws NullPointerException, so a null key fails here
      // before anything is built.
      key.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(141591542);
      int $dirty;
      // When the two bits under mask 6 are zero, the caller gave no answer for key, so
      // composer.f(key) supplies 4 when it returns true or 2 when false; for example $changed = 0
      // with f returning false gives $dirty = 2.
      if (($changed & 6) == 0) {
         $dirty = (composer.changed(key) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The second argument is false only when the low two bits of $dirty are exactly 2: $dirty =
      // 2 gives false, while $dirty = 4 gives 4 & 3 = 0 and so true. When Q returns false the body
      // is not built and composer.T() runs instead.
      if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         AppModel model = (AppModel) composer.consume(PrinonexRootKt.getLocalAppModel());
         Toasts toasts = (Toasts) composer.consume(ScreenKt.getLocalToasts());
         PrinonexColors colors = Prinonex.INSTANCE.getColors(composer, 6);
         Object[] keys = new Object[0];
         Object factory = composer.rememberedValue();
         // The vf1 factory is created only when composer.L() returns the ot.a marker; any other
         // object L() returns is used as the factory as is.
         if (factory == ot.a) {
            factory = (Function0) SecretKeyKt::invokeNewCheckedState;
            composer.updateRememberedValue(factory);
         }

         // This one checked$delegate is handed to both zp1 and ly0 below, so the page body and the
         // bottom bar work from one state rather than each keeping its own flag.
         MutableState checked$delegate = (MutableState) uw.H(keys, (Function0) factory, composer, 48);
         long pageColor = colors.getPage_0d7_KjU();
         ScaffoldKt.Scaffold(null, null, ComposableLambdas.rememberComposableLambda(509959291, (Function2<Composer, Integer, Unit>) (c, f) -> invokeBottomActionsContent(checked$delegate, model, c, f), composer), null, null, 0, pageColor, 0L, null,
                 ComposableLambdas.rememberComposableLambda(663734469, (Function3<PaddingValues, Composer, Integer, Unit>) (p, c, f) -> invokeSecretKeyContent(colors, checked$delegate, key, toasts, p, c, f), composer), composer, 805306752, 443);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The lr0 stored on the scope holds key and the caller's original $changed, not $dirty.
         scope.updateScope((c, f) -> invokeScreenWithChanged(key, $changed, c, f));
      }
   }

   /**
    * Seeds the state with FALSE, so the box starts unticked and continueButtonContent passes false
    * to PrimaryButton until the value changes.
    */
   private static final MutableState newCheckedState() {
      return zw.G(Boolean.FALSE);
   }

   /**
    * The stored value is unboxed; it starts as FALSE and setChecked writes only primitive
    * booleans, so through these methods it never becomes null.
    */
   private static final boolean isChecked(MutableState checked$delegate) {
      return (Boolean) checked$delegate.getValue();
   }

   private static final void setChecked(MutableState checked$delegate, boolean value) {
      checked$delegate.setValue(value);
   }

   /**
    * Bottom bar body: ($changed & 3) != 2 is false only when the low bits are 2, and bit 0 is
    * passed as the force flag. BottomActions gets an l3 object built over model and
    * checked$delegate.
    */
   private static final Unit bottomActionsContent(AppModel model, MutableState checked$delegate, Composer $composer, int $changed) {
      boolean shouldCompose = ($changed & 3) != 2;
      int force = $changed & 1;
      Composer composer = $composer;
      if (composer.shouldExecute(shouldCompose, force)) {
         ScreenKt.BottomActions(null, ComposableLambdaFactory.remember(-130156815, (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, f) -> invokeContinueButtonContent(checked$delegate, model, scope, c, f), composer), composer, 48, 1);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Continue button body: mask 17 tests bits 0 and 4, so $changed = 16 skips the body while 17 or
    * 0 builds it. getClass() on rowScope rejects null with NullPointerException.
    */
   private static final Unit continueButtonContent(AppModel model, MutableState checked$delegate, ColumnScope rowScope, Composer $composer,
                                                  int $changed) {
      rowScope.getClass();
      boolean shouldCompose = ($changed & 17) != 16;
      int force = $changed & 1;
      Composer composer = $composer;
      if (composer.shouldExecute(shouldCompose, force)) {
         // A fresh SecretKeySavedReference over the current model is built whenever
         // composer.h(model) returns true or L() returned ot.a.
         boolean invalid = composer.changedInstance(model);
         Object onClick = composer.rememberedValue();
         if (invalid || onClick == ot.a) {
            onClick = new SecretKeySavedReference(model);
            composer.updateRememberedValue(onClick);
         }

         // isChecked is read each time this body runs, so the fourth argument to PrimaryButton
         // follows the state shared with secretKeyContent.
         ButtonsKt.PrimaryButton("Continue", new Content((Function0<Unit>) onClick), null, isChecked(checked$delegate), composer, 6, 4);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Page body placed inside padding: five nested blocks (outer box, main column, header column,
    * icon box, key card) are each opened with c0() and ended by one q(true), so every element
    * built in between lands inside the innermost open block.
    */
   private static final Unit secretKeyContent(PrinonexColors colors, MutableState checked$delegate, String key, Toasts toasts,
                                             PaddingValues padding, Composer $composer, int $changed) {
      padding.getClass();
      // Same scheme as for key in SecretKeyScreen: with no caller bits under mask 6, f(padding)
      // adds 4 or 2.
      if (($changed & 6) == 0) {
         $changed |= $composer.changed(padding) ? 4 : 2;
      }

      // Mask 19 covers bits 0, 1 and 4; the body is skipped only when they read exactly 18, that
      // is padding bit 2 plus bit 16 with bit 0 clear.
      boolean shouldCompose = ($changed & 19) != 18;
      int force = $changed & 1;
      Composer composer = $composer;
      if (composer.shouldExecute(shouldCompose, force)) {
         // Outer scrolling box
         Modifier boxModifier = b10.G(zp.X(k7.z(m22.c, padding)), b10.D(composer));
         MeasurePolicy boxPolicy = lk.c(c4.h, false);
         int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         Modifier boxMaterialized = k7.x(composer, boxModifier);
         ht.b.getClass();
         composer.startReusableNode();
         // composer.S picks k(nodeFactory) or l0() for this block; each later block reads
         // composer.S again rather than reusing inserting.
         boolean inserting = composer.getInserting();
         Function0 nodeFactory = aw0.T;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // These four setter references are fetched once and reused by every later block in the
         // same order (measure policy, locals, hash, modifier), with e5.s taking the place of the
         // hash step after this first block.
         Function2 setMeasurePolicy = c4.B;
         i52.u(composer, setMeasurePolicy, boxPolicy);
         Function2 setLocals = c4.A;
         i52.u(composer, setLocals, boxLocals);
         Integer boxHashValue = boxHash;
         Function2 setHash = c4.C;
         i52.u(composer, setHash, boxHashValue);
         i52.r(composer);
         Function2 setModifier = c4.z;
         i52.u(composer, setModifier, boxMaterialized);

         // Main column
         Modifier columnModifier = k7.C(m22.o(520.0F), 24.0F, 0.0F, 2);
         Alignment.Horizontal horizontalAlignment = c4.t;
         MeasurePolicy columnPolicy = tq.a(new jf(22.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = k7.x(composer, columnModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         i52.u(composer, setMeasurePolicy, columnPolicy);
         i52.u(composer, setLocals, columnLocals);
         e5.s(columnHash, composer, setHash, composer);
         i52.u(composer, setModifier, columnMaterialized);

         // Header column
         Modifier modifier = g61.a;
         Modifier headerModifier = k7.E(modifier, 0.0F, 36.0F, 0.0F, 0.0F, 13);
         MeasurePolicy headerPolicy = tq.a(new jf(12.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
         Modifier headerMaterialized = k7.x(composer, headerModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         i52.u(composer, setMeasurePolicy, headerPolicy);
         i52.u(composer, setLocals, headerLocals);
         e5.s(headerHash, composer, setHash, composer);
         i52.u(composer, setModifier, headerMaterialized);

         // Icon box
         Modifier iconBoxModifier = k7.l(m22.j(modifier, 64.0F), xs1.a);
         long accentSurface = colors.getAccentSurface_0d7_KjU();
         // The same backgroundShape is used for the icon box and for the card.
         Shape backgroundShape = a51.t;
         Modifier iconBoxBackground = a51.r(iconBoxModifier, accentSurface, backgroundShape);
         MeasurePolicy iconBoxPolicy = lk.c(c4.k, false);
         int iconBoxHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap iconBoxLocals = composer.getCurrentCompositionLocalMap();
         Modifier iconBoxMaterialized = k7.x(composer, iconBoxBackground);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         i52.u(composer, setMeasurePolicy, iconBoxPolicy);
         i52.u(composer, setLocals, iconBoxLocals);
         e5.s(iconBoxHash, composer, setHash, composer);
         i52.u(composer, setModifier, iconBoxMaterialized);
         ImageVector keyIcon = PrinonexIcons.INSTANCE.getKey();
         long accent = colors.getAccent_0d7_KjU();
         tm0.a(keyIcon, null, m22.j(modifier, 28.0F), accent, composer, 432, 0);
         // Ends the icon box; the title and subtitle that follow belong to the header column.
         composer.endNode();

         TextStyle titleStyle = ((Typography) composer.consume(oh2.a)).getHeadlineMedium();
         FontWeight titleWeight = ig0.l;
         long textColor = colors.getText_0d7_KjU();
         Object titleSemantics = composer.rememberedValue();
         // empty aliases ot.a, so the title, copy and check-row handlers all compare against the
         // same marker.
         Object empty = ot.a;
         if (titleSemantics == empty) {
            titleSemantics = (Function1<SemanticsPropertyReceiver, Unit>) SecretKeyKt::invokeClearSemanticsAction;
            composer.updateRememberedValue(titleSemantics);
         }

         ad2.b("Save your Secret Key", vz1.b(modifier, false, (Function1) titleSemantics), textColor, 0L, titleWeight, null, 0L,
                 new p92(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 129976);
         WelcomeKt.Subtitle("You need it, with your master password, to log in on a new device. Prinonex doesn't keep a copy and can't recover it.",
                 null, composer, 6, 2);
         // Ends the header column; the card that follows is built inside the main column.
         composer.endNode();

         // Card holding the key and the copy button
         Modifier cardModifier = k7.A(fk.f(a51.r(k7.l(m22.a, xs1.b(18.0F)), colors.getCard_0d7_KjU(), backgroundShape), 1.0F,
                 colors.getBorder_0d7_KjU(), xs1.b(18.0F)), 20.0F);
         MeasurePolicy cardPolicy = tq.a(new jf(10.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int cardHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
         Modifier cardMaterialized = k7.x(composer, cardModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         i52.u(composer, setMeasurePolicy, cardPolicy);
         i52.u(composer, setLocals, cardLocals);
         e5.s(cardHash, composer, setHash, composer);
         i52.u(composer, setModifier, cardMaterialized);
         // Passing 48 fills the bits under mask 48, so SecretKeyText skips its own f(modifier)
         // test, while the bits under mask 6 stay zero and it still calls f on the key.
         SecretKeyText(key, ah2.D(modifier, "secret-key"), composer, 48, 0);
         // The non-short-circuit | makes composer.f run on both toasts and key every time; with ||
         // a true result for toasts would skip the call for key.
         boolean copyInvalid = composer.changed(toasts) | composer.changed(key);
         Object onCopy = composer.rememberedValue();
         if (copyInvalid || onCopy == empty) {
            // onCopy is built from the raw key string, not from the two-line text SecretKeyText
            // displays.
            onCopy = (Function0<Unit>) () -> invokeCopyToasts(toasts, key);
            composer.updateRememberedValue(onCopy);
         }

         ButtonsKt.QuietButton_uDo3WH8("Copy Secret Key", new Content((Function0<Unit>) onCopy), null, 0L, false, composer, 6, 28);
         // Ends the card; the check row that follows sits in the main column.
         composer.endNode();

         boolean checked = isChecked(checked$delegate);
         boolean checkedInvalid = composer.changed(checked$delegate);
         Object onCheckedChange = composer.rememberedValue();
         if (checkedInvalid || onCheckedChange == empty) {
            // pf1 captures the same delegate the Continue button reads, and it is rebuilt when
            // f(checked$delegate) returns true or L() returned the marker.
            onCheckedChange = (Function1<Boolean, Unit>) checkedValue -> invokeUpdateChecked(checked$delegate, checkedValue);
            composer.updateRememberedValue(onCheckedChange);
         }

         WelcomeKt.CheckRow("I've written down or printed my Secret Key, and I keep it somewhere safe.", checked,
                 (Function1) onCheckedChange, null, composer, 6, 8);
         // These last two q(true) calls end the main column and then the outer box, the reverse of
         // the order they were opened in.
         composer.endNode();
         composer.endNode();
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit clearSemanticsAction(SemanticsPropertyReceiver semantics) {
      semantics.getClass();
      f02.b(semantics);
      return Unit.INSTANCE;
   }

   /**
    * Passes the raw key, with the label "Secret Key", to Toasts.copied.
    */
   private static final Unit copyToasts(Toasts toasts, String key) {
      toasts.copied(key, "Secret Key");
      return Unit.INSTANCE;
   }

   /**
    * Writing the shared delegate is what lets continueButtonContent see the new value the next
    * time it runs.
    */
   private static final Unit updateChecked(MutableState checked$delegate, boolean it) {
      setChecked(checked$delegate, it);
      return Unit.INSTANCE;
   }

   /**
    * Calls SecretKeyScreen again with bit 0 of $changed set, e.g. $changed = 0 becomes uw.S(1).
    */
   private static final Unit screenWithChanged(String key, int $changed, Composer $composer, int $force) {
      SecretKeyScreen(key, $composer, uw.S($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * Shows the key text. Bit 2 of $default means the modifier was omitted: then g61.a replaces it,
    * and 48 is or-ed into $dirty without calling f(modifier).
    */
   public static final void SecretKeyText(String textAsString, Modifier modifier, Composer $composer, int $changed, int $default) {
      // shownDefault keeps the unsplit key for display when the key does not have exactly six
      // groups.
      String shownDefault = textAsString;
      textAsString.getClass();
      Composer composer = $composer;
      composer.startRestartGroup(1712706666);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = $changed | (composer.changed(textAsString) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      int modifierDefault = $default & 2;
      if (modifierDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.changed(modifier) ? 32 : 16;
      }

      // Mask 19 again covers bits 0, 1 and 4; text bits 2 plus modifier bits 16 give 18, and the
      // body is skipped.
      if (composer.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
         if (modifierDefault != 0) {
            modifier = g61.a;
         }

         // Six groups are shown as two lines of three
         List parts = s62.P(textAsString, new String[]{"-"});
         // parts comes from s62.P with "-" as its only separator argument; any other count, such
         // as five groups or a key with no dash at all, leaves shown as the original string.
         String shown = parts.size() == 6
                 ? e5.k(yp.o0(yp.w0(parts, 3), "-", null, null, null, 62), "\n",
                 yp.o0(yp.h0(3, parts), "-", null, null, null, 62)) : shownDefault;
         // ($dirty & 14) == 4 holds when f(textAsString) returned true here, or when the caller
         // passed 4 in those bits; then a new oi is built over the current textAsString, so the
         // semantics object never keeps an earlier key.
         boolean textChanged = ($dirty & 14) == 4;
         Object semantics = composer.rememberedValue();
         if (textChanged || semantics == ot.a) {
            semantics = (Function1<SemanticsPropertyReceiver, Unit>) receiver -> invokeDescribeKey(textAsString, receiver);
            composer.updateRememberedValue(semantics);
         }

         // The oi semantics object was built over the unsplit textAsString while x2 gets shown, so
         // the displayed text can hold a line break that the semantics input lacks.
         fx.g(vz1.b(modifier, false, (Function1) semantics), ComposableLambdas.rememberComposableLambda(-362121817, (Function2<Composer, Integer, Unit>) (c, f) -> invokeTextContent(shown, c, f), composer), composer, 48, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // wn captures the modifier after any defaulting, plus the caller's original $changed and
         // $default.
         Modifier restartModifier = modifier;
         scope.updateScope((c, f) -> invokeTextWithModifier(textAsString, restartModifier, $changed, $default, c, f));
      }
   }

   /**
    * Builds the label by prefixing "Secret Key " to the raw key, so "AB-CD" becomes "Secret Key
    * AB-CD", and hands it to f02.f.
    */
   private static final Unit describeKey(String textAsString, SemanticsPropertyReceiver semantics) {
      semantics.getClass();
      f02.f("Secret Key " + textAsString, semantics);
      return Unit.INSTANCE;
   }

   /**
    * Text body for SecretKeyText: the color is read from Prinonex colors on each run, and f52.g(19)
    * and f52.g(30) supply the fontSize and lineHeight arguments.
    */
   private static final Unit textContent(String textAsString, Composer $composer, int $changed) {
      boolean shouldCompose = ($changed & 3) != 2;
      int force = $changed & 1;
      Composer composer = $composer;
      if (composer.shouldExecute(shouldCompose, force)) {
         FontFamily jetBrainsMono = TypeKt.getJetBrainsMono();
         FontWeight keyWeight = ig0.k;
         long fontSize = f52.g(19);
         long lineHeight = f52.g(30);
         ad2.b(textAsString, null, Prinonex.INSTANCE.getColors(composer, 6).getText_0d7_KjU(), fontSize, keyWeight,
                 jetBrainsMono, 0L, new p92(3), lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258858);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit textWithModifier(String key, Modifier modifier, int $changed, int $default, Composer $composer,
                                             int $force) {
      // Same bit-0 forcing as screenWithChanged; $default passes through unchanged, so an omitted
      // modifier is still treated as omitted.
      SecretKeyText(key, modifier, $composer, uw.S($changed | 1), $default);
      return Unit.INSTANCE;
   }

   // Entry points used by the generated lambda classes.

   public static Unit invokeDescribeKey(String textAsString, SemanticsPropertyReceiver semantics) {
      return describeKey(textAsString, semantics);
   }

   public static Unit invokeCopyToasts(Toasts toasts, String key) {
      return copyToasts(toasts, key);
   }

   public static Unit invokeTextWithModifier(String key, Modifier modifier, int $changed, int $default, Composer $composer,
                                            int $force) {
      return textWithModifier(key, modifier, $changed, $default, $composer, $force);
   }

   /**
    * checked$delegate comes first here but second in continueButtonContent; the call swaps them
    * back.
    */
   public static Unit invokeContinueButtonContent(MutableState checked$delegate, AppModel model, ColumnScope rowScope, Composer $composer,
                                                 int $changed) {
      return continueButtonContent(model, checked$delegate, rowScope, $composer, $changed);
   }

   /**
    * Same argument swap as above: the delegate comes first here and second in
    * bottomActionsContent.
    */
   public static Unit invokeBottomActionsContent(MutableState checked$delegate, AppModel model, Composer $composer, int $changed) {
      return bottomActionsContent(model, checked$delegate, $composer, $changed);
   }

   public static MutableState invokeNewCheckedState() {
      return newCheckedState();
   }

   public static Unit invokeClearSemanticsAction(SemanticsPropertyReceiver semantics) {
      return clearSemanticsAction(semantics);
   }

   public static Unit invokeUpdateChecked(MutableState checked$delegate, boolean it) {
      return updateChecked(checked$delegate, it);
   }

   public static Unit invokeTextContent(String textAsString, Composer $composer, int $changed) {
      return textContent(textAsString, $composer, $changed);
   }

   public static Unit invokeScreenWithChanged(String key, int $changed, Composer $composer, int $force) {
      return screenWithChanged(key, $changed, $composer, $force);
   }

   public static Unit invokeSecretKeyContent(PrinonexColors colors, MutableState checked$delegate, String key, Toasts toasts,
                                            PaddingValues padding, Composer $composer, int $changed) {
      return secretKeyContent(colors, checked$delegate, key, toasts, padding, $composer, $changed);
   }
}
