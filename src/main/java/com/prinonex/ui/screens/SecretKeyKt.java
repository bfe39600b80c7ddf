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
import unnamed.ah1;
import unnamed.ah2;
import unnamed.aw0;
import unnamed.b10;
import unnamed.bi0;
import unnamed.c4;
import unnamed.ci2;
import unnamed.d91;
import unnamed.dh0;
import unnamed.e5;
import unnamed.ex;
import unnamed.f02;
import unnamed.f52;
import unnamed.fk;
import unnamed.fp;
import unnamed.fx;
import unnamed.g61;
import unnamed.h51;
import unnamed.hf0;
import unnamed.ht;
import unnamed.i02;
import unnamed.i52;
import unnamed.ig0;
import unnamed.ii0;
import unnamed.j61;
import unnamed.jf;
import unnamed.ju1;
import unnamed.k7;
import unnamed.l3;
import unnamed.lk;
import unnamed.lp1;
import unnamed.lr0;
import unnamed.ly0;
import unnamed.m22;
import unnamed.mh2;
import unnamed.ms;
import unnamed.nj;
import unnamed.oh2;
import unnamed.oi;
import unnamed.oj1;
import unnamed.ot;
import unnamed.p92;
import unnamed.pf1;
import unnamed.pt;
import unnamed.s3;
import unnamed.s62;
import unnamed.sg0;
import unnamed.tm0;
import unnamed.tq;
import unnamed.uw;
import unnamed.vf1;
import unnamed.vq;
import unnamed.vz1;
import unnamed.wn;
import unnamed.wq;
import unnamed.wq0;
import unnamed.x2;
import unnamed.xd2;
import unnamed.xs1;
import unnamed.yp;
import unnamed.zk0;
import unnamed.zm0;
import unnamed.zp;
import unnamed.zp1;
import unnamed.zw;

public final class SecretKeyKt {
   /**
    * Top-level screen function: key is the full Secret Key string, and $changed carries the
    * caller's bit flags, which are turned into $dirty before deciding whether to build the body.
    */
   public static final void SecretKeyScreen(String key, pt $composer, int $changed) {
      // getClass() on a null reference throws NullPointerException, so a null key fails here
      // before anything is built.
      key.getClass();
      bi0 composer = (bi0) $composer;
      composer.a0(141591542);
      int $dirty;
      // When the two bits under mask 6 are zero, the caller gave no answer for key, so
      // composer.f(key) supplies 4 when it returns true or 2 when false; for example $changed = 0
      // with f returning false gives $dirty = 2.
      if (($changed & 6) == 0) {
         $dirty = (composer.f(key) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The second argument is false only when the low two bits of $dirty are exactly 2: $dirty =
      // 2 gives false, while $dirty = 4 gives 4 & 3 = 0 and so true. When Q returns false the body
      // is not built and composer.T() runs instead.
      if (composer.Q($dirty & 1, ($dirty & 3) != 2)) {
         AppModel model = (AppModel) composer.j(PrinonexRootKt.getLocalAppModel());
         Toasts toasts = (Toasts) composer.j(ScreenKt.getLocalToasts());
         PrinonexColors colors = Prinonex.INSTANCE.getColors(composer, 6);
         Object[] keys = new Object[0];
         Object factory = composer.L();
         // The vf1 factory is created only when composer.L() returns the ot.a marker; any other
         // object L() returns is used as the factory as is.
         if (factory == ot.a) {
            factory = new vf1((byte) 17);
            composer.i0(factory);
         }

         // This one checked$delegate is handed to both zp1 and ly0 below, so the page body and the
         // bottom bar work from one state rather than each keeping its own flag.
         d91 checked$delegate = (d91) uw.H(keys, (sg0) factory, composer, 48);
         long pageColor = colors.getPage_0d7_KjU();
         ex.a(null, null, wq0.K(509959291, new zp1(model, checked$delegate), composer), null, null, 0, pageColor, 0L, null,
                 wq0.K(663734469, new ly0(colors, checked$delegate, key, toasts, (byte) 12), composer), composer, 805306752, 443);
      } else {
         composer.T();
      }

      lp1 scope = composer.s();
      if (scope != null) {
         // The lr0 stored on the scope holds key and the caller's original $changed, not $dirty.
         scope.d = new lr0(key, $changed, (byte) 1);
      }
   }

   /**
    * Seeds the state with FALSE, so the box starts unticked and continueButtonContent passes false
    * to PrimaryButton until the value changes.
    */
   private static final d91 newCheckedState() {
      return zw.G(Boolean.FALSE);
   }

   /**
    * The stored value is unboxed; it starts as FALSE and setChecked writes only primitive
    * booleans, so through these methods it never becomes null.
    */
   private static final boolean isChecked(d91 checked$delegate) {
      return (Boolean) checked$delegate.getValue();
   }

   private static final void setChecked(d91 checked$delegate, boolean value) {
      checked$delegate.setValue(value);
   }

   /**
    * Bottom bar body: ($changed & 3) != 2 is false only when the low bits are 2, and bit 0 is
    * passed as the force flag. BottomActions gets an l3 object built over model and
    * checked$delegate.
    */
   private static final ci2 bottomActionsContent(AppModel model, d91 checked$delegate, pt $composer, int $changed) {
      boolean shouldCompose = ($changed & 3) != 2;
      int force = $changed & 1;
      bi0 composer = (bi0) $composer;
      if (composer.Q(force, shouldCompose)) {
         ScreenKt.BottomActions(null, wq0.K(-130156815, new l3(model, checked$delegate, (byte) 2), composer), composer, 48, 1);
      } else {
         composer.T();
      }

      return ci2.a;
   }

   /**
    * Continue button body: mask 17 tests bits 0 and 4, so $changed = 16 skips the body while 17 or
    * 0 builds it. getClass() on rowScope rejects null with NullPointerException.
    */
   private static final ci2 continueButtonContent(AppModel model, d91 checked$delegate, wq rowScope, pt $composer,
                                                  int $changed) {
      rowScope.getClass();
      boolean shouldCompose = ($changed & 17) != 16;
      int force = $changed & 1;
      bi0 composer = (bi0) $composer;
      if (composer.Q(force, shouldCompose)) {
         // A fresh SecretKeySavedReference over the current model is built whenever
         // composer.h(model) returns true or L() returned ot.a.
         boolean invalid = composer.h(model);
         Object onClick = composer.L();
         if (invalid || onClick == ot.a) {
            onClick = new SecretKeySavedReference(model);
            composer.i0(onClick);
         }

         // isChecked is read each time this body runs, so the fourth argument to PrimaryButton
         // follows the state shared with secretKeyContent.
         ButtonsKt.PrimaryButton("Continue", (sg0) onClick, null, isChecked(checked$delegate), composer, 6, 4);
      } else {
         composer.T();
      }

      return ci2.a;
   }

   /**
    * Page body placed inside padding: five nested blocks (outer box, main column, header column,
    * icon box, key card) are each opened with c0() and ended by one q(true), so every element
    * built in between lands inside the innermost open block.
    */
   private static final ci2 secretKeyContent(PrinonexColors colors, d91 checked$delegate, String key, Toasts toasts,
                                             ah1 padding, pt $composer, int $changed) {
      padding.getClass();
      // Same scheme as for key in SecretKeyScreen: with no caller bits under mask 6, f(padding)
      // adds 4 or 2.
      if (($changed & 6) == 0) {
         $changed |= ((bi0) $composer).f(padding) ? 4 : 2;
      }

      // Mask 19 covers bits 0, 1 and 4; the body is skipped only when they read exactly 18, that
      // is padding bit 2 plus bit 16 with bit 0 clear.
      boolean shouldCompose = ($changed & 19) != 18;
      int force = $changed & 1;
      bi0 composer = (bi0) $composer;
      if (composer.Q(force, shouldCompose)) {
         // Outer scrolling box
         j61 boxModifier = b10.G(zp.X(k7.z(m22.c, padding)), b10.D(composer));
         h51 boxPolicy = lk.c(c4.h, false);
         int boxHash = Long.hashCode(composer.T);
         oj1 boxLocals = composer.l();
         j61 boxMaterialized = k7.x(composer, boxModifier);
         ht.b.getClass();
         composer.c0();
         // composer.S picks k(nodeFactory) or l0() for this block; each later block reads
         // composer.S again rather than reusing inserting.
         boolean inserting = composer.S;
         ii0 nodeFactory = aw0.T;
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         // These four setter references are fetched once and reused by every later block in the
         // same order (measure policy, locals, hash, modifier), with e5.s taking the place of the
         // hash step after this first block.
         ms setMeasurePolicy = c4.B;
         i52.u(composer, setMeasurePolicy, boxPolicy);
         ms setLocals = c4.A;
         i52.u(composer, setLocals, boxLocals);
         Integer boxHashValue = boxHash;
         ms setHash = c4.C;
         i52.u(composer, setHash, boxHashValue);
         i52.r(composer);
         ms setModifier = c4.z;
         i52.u(composer, setModifier, boxMaterialized);

         // Main column
         j61 columnModifier = k7.C(m22.o(520.0F), 24.0F, 0.0F, 2);
         nj horizontalAlignment = c4.t;
         vq columnPolicy = tq.a(new jf(22.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int columnHash = Long.hashCode(composer.T);
         oj1 columnLocals = composer.l();
         j61 columnMaterialized = k7.x(composer, columnModifier);
         composer.c0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         i52.u(composer, setMeasurePolicy, columnPolicy);
         i52.u(composer, setLocals, columnLocals);
         e5.s(columnHash, composer, setHash, composer);
         i52.u(composer, setModifier, columnMaterialized);

         // Header column
         g61 modifier = g61.a;
         j61 headerModifier = k7.E(modifier, 0.0F, 36.0F, 0.0F, 0.0F, 13);
         vq headerPolicy = tq.a(new jf(12.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int headerHash = Long.hashCode(composer.T);
         oj1 headerLocals = composer.l();
         j61 headerMaterialized = k7.x(composer, headerModifier);
         composer.c0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         i52.u(composer, setMeasurePolicy, headerPolicy);
         i52.u(composer, setLocals, headerLocals);
         e5.s(headerHash, composer, setHash, composer);
         i52.u(composer, setModifier, headerMaterialized);

         // Icon box
         j61 iconBoxModifier = k7.l(m22.j(modifier, 64.0F), xs1.a);
         long accentSurface = colors.getAccentSurface_0d7_KjU();
         // The same backgroundShape is used for the icon box and for the card.
         zk0 backgroundShape = a51.t;
         j61 iconBoxBackground = a51.r(iconBoxModifier, accentSurface, backgroundShape);
         h51 iconBoxPolicy = lk.c(c4.k, false);
         int iconBoxHash = Long.hashCode(composer.T);
         oj1 iconBoxLocals = composer.l();
         j61 iconBoxMaterialized = k7.x(composer, iconBoxBackground);
         composer.c0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
         }

         i52.u(composer, setMeasurePolicy, iconBoxPolicy);
         i52.u(composer, setLocals, iconBoxLocals);
         e5.s(iconBoxHash, composer, setHash, composer);
         i52.u(composer, setModifier, iconBoxMaterialized);
         zm0 keyIcon = PrinonexIcons.INSTANCE.getKey();
         long accent = colors.getAccent_0d7_KjU();
         tm0.a(keyIcon, null, m22.j(modifier, 28.0F), accent, composer, 432, 0);
         // Ends the icon box; the title and subtitle that follow belong to the header column.
         composer.q(true);

         xd2 titleStyle = ((mh2) composer.j(oh2.a)).e;
         ig0 titleWeight = ig0.l;
         long textColor = colors.getText_0d7_KjU();
         Object titleSemantics = composer.L();
         // empty aliases ot.a, so the title, copy and check-row handlers all compare against the
         // same marker.
         fp empty = ot.a;
         if (titleSemantics == empty) {
            titleSemantics = new ju1((byte) 26);
            composer.i0(titleSemantics);
         }

         ad2.b("Save your Secret Key", vz1.b(modifier, false, (dh0) titleSemantics), textColor, 0L, titleWeight, null, 0L,
                 new p92(3), 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 0, 129976);
         WelcomeKt.Subtitle("You need it, with your master password, to log in on a new device. Prinonex doesn't keep a copy and can't recover it.",
                 null, composer, 6, 2);
         // Ends the header column; the card that follows is built inside the main column.
         composer.q(true);

         // Card holding the key and the copy button
         j61 cardModifier = k7.A(fk.f(a51.r(k7.l(m22.a, xs1.b(18.0F)), colors.getCard_0d7_KjU(), backgroundShape), 1.0F,
                 colors.getBorder_0d7_KjU(), xs1.b(18.0F)), 20.0F);
         vq cardPolicy = tq.a(new jf(10.0F, true, new unnamed.c((byte) 2)), horizontalAlignment, composer, 54);
         int cardHash = Long.hashCode(composer.T);
         oj1 cardLocals = composer.l();
         j61 cardMaterialized = k7.x(composer, cardModifier);
         composer.c0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.l0();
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
         boolean copyInvalid = composer.f(toasts) | composer.f(key);
         Object onCopy = composer.L();
         if (copyInvalid || onCopy == empty) {
            // onCopy is built from the raw key string, not from the two-line text SecretKeyText
            // displays.
            onCopy = new s3(toasts, key, (byte) 2);
            composer.i0(onCopy);
         }

         ButtonsKt.QuietButton_uDo3WH8("Copy Secret Key", (sg0) onCopy, null, 0L, false, composer, 6, 28);
         // Ends the card; the check row that follows sits in the main column.
         composer.q(true);

         boolean checked = isChecked(checked$delegate);
         boolean checkedInvalid = composer.f(checked$delegate);
         Object onCheckedChange = composer.L();
         if (checkedInvalid || onCheckedChange == empty) {
            // pf1 captures the same delegate the Continue button reads, and it is rebuilt when
            // f(checked$delegate) returns true or L() returned the marker.
            onCheckedChange = new pf1(checked$delegate, (byte) 23);
            composer.i0(onCheckedChange);
         }

         WelcomeKt.CheckRow("I've written down or printed my Secret Key, and I keep it somewhere safe.", checked,
                 (dh0) onCheckedChange, null, composer, 6, 8);
         // These last two q(true) calls end the main column and then the outer box, the reverse of
         // the order they were opened in.
         composer.q(true);
         composer.q(true);
      } else {
         composer.T();
      }

      return ci2.a;
   }

   private static final ci2 clearSemanticsAction(i02 semantics) {
      semantics.getClass();
      f02.b(semantics);
      return ci2.a;
   }

   /**
    * Passes the raw key, with the label "Secret Key", to Toasts.copied.
    */
   private static final ci2 copyToasts(Toasts toasts, String key) {
      toasts.copied(key, "Secret Key");
      return ci2.a;
   }

   /**
    * Writing the shared delegate is what lets continueButtonContent see the new value the next
    * time it runs.
    */
   private static final ci2 updateChecked(d91 checked$delegate, boolean it) {
      setChecked(checked$delegate, it);
      return ci2.a;
   }

   /**
    * Calls SecretKeyScreen again with bit 0 of $changed set, e.g. $changed = 0 becomes uw.S(1).
    */
   private static final ci2 screenWithChanged(String key, int $changed, pt $composer, int $force) {
      SecretKeyScreen(key, $composer, uw.S($changed | 1));
      return ci2.a;
   }

   /**
    * Shows the key text. Bit 2 of $default means the modifier was omitted: then g61.a replaces it,
    * and 48 is or-ed into $dirty without calling f(modifier).
    */
   public static final void SecretKeyText(String textAsString, j61 modifier, pt $composer, int $changed, int $default) {
      // shownDefault keeps the unsplit key for display when the key does not have exactly six
      // groups.
      String shownDefault = textAsString;
      textAsString.getClass();
      bi0 composer = (bi0) $composer;
      composer.a0(1712706666);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = $changed | (composer.f(textAsString) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      int modifierDefault = $default & 2;
      if (modifierDefault != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.f(modifier) ? 32 : 16;
      }

      // Mask 19 again covers bits 0, 1 and 4; text bits 2 plus modifier bits 16 give 18, and the
      // body is skipped.
      if (composer.Q($dirty & 1, ($dirty & 19) != 18)) {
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
         Object semantics = composer.L();
         if (textChanged || semantics == ot.a) {
            semantics = new oi(textAsString, (byte) 15);
            composer.i0(semantics);
         }

         // The oi semantics object was built over the unsplit textAsString while x2 gets shown, so
         // the displayed text can hold a line break that the semantics input lacks.
         fx.g(vz1.b(modifier, false, (dh0) semantics), wq0.K(-362121817, new x2(shown, (byte) 9), composer), composer, 48, 0);
      } else {
         composer.T();
      }

      lp1 scope = composer.s();
      if (scope != null) {
         // wn captures the modifier after any defaulting, plus the caller's original $changed and
         // $default.
         scope.d = new wn(textAsString, modifier, $changed, $default, (byte) 5);
      }
   }

   /**
    * Builds the label by prefixing "Secret Key " to the raw key, so "AB-CD" becomes "Secret Key
    * AB-CD", and hands it to f02.f.
    */
   private static final ci2 describeKey(String textAsString, i02 semantics) {
      semantics.getClass();
      f02.f("Secret Key " + textAsString, semantics);
      return ci2.a;
   }

   /**
    * Text body for SecretKeyText: the color is read from Prinonex colors on each run, and f52.g(19)
    * and f52.g(30) supply the fontSize and lineHeight arguments.
    */
   private static final ci2 textContent(String textAsString, pt $composer, int $changed) {
      boolean shouldCompose = ($changed & 3) != 2;
      int force = $changed & 1;
      bi0 composer = (bi0) $composer;
      if (composer.Q(force, shouldCompose)) {
         hf0 jetBrainsMono = TypeKt.getJetBrainsMono();
         ig0 keyWeight = ig0.k;
         long fontSize = f52.g(19);
         long lineHeight = f52.g(30);
         ad2.b(textAsString, null, Prinonex.INSTANCE.getColors(composer, 6).getText_0d7_KjU(), fontSize, keyWeight,
                 jetBrainsMono, 0L, new p92(3), lineHeight, 0, false, 0, 0, null, composer, 1597440, 48, 258858);
      } else {
         composer.T();
      }

      return ci2.a;
   }

   private static final ci2 textWithModifier(String key, j61 modifier, int $changed, int $default, pt $composer,
                                             int $force) {
      // Same bit-0 forcing as screenWithChanged; $default passes through unchanged, so an omitted
      // modifier is still treated as omitted.
      SecretKeyText(key, modifier, $composer, uw.S($changed | 1), $default);
      return ci2.a;
   }

   // Entry points used by the generated lambda classes.

   public static ci2 invokeDescribeKey(String textAsString, i02 semantics) {
      return describeKey(textAsString, semantics);
   }

   public static ci2 invokeCopyToasts(Toasts toasts, String key) {
      return copyToasts(toasts, key);
   }

   public static ci2 invokeTextWithModifier(String key, j61 modifier, int $changed, int $default, pt $composer,
                                            int $force) {
      return textWithModifier(key, modifier, $changed, $default, $composer, $force);
   }

   /**
    * checked$delegate comes first here but second in continueButtonContent; the call swaps them
    * back.
    */
   public static ci2 invokeContinueButtonContent(d91 checked$delegate, AppModel model, wq rowScope, pt $composer,
                                                 int $changed) {
      return continueButtonContent(model, checked$delegate, rowScope, $composer, $changed);
   }

   /**
    * Same argument swap as above: the delegate comes first here and second in
    * bottomActionsContent.
    */
   public static ci2 invokeBottomActionsContent(d91 checked$delegate, AppModel model, pt $composer, int $changed) {
      return bottomActionsContent(model, checked$delegate, $composer, $changed);
   }

   public static d91 invokeNewCheckedState() {
      return newCheckedState();
   }

   public static ci2 invokeClearSemanticsAction(i02 semantics) {
      return clearSemanticsAction(semantics);
   }

   public static ci2 invokeUpdateChecked(d91 checked$delegate, boolean it) {
      return updateChecked(checked$delegate, it);
   }

   public static ci2 invokeTextContent(String textAsString, pt $composer, int $changed) {
      return textContent(textAsString, $composer, $changed);
   }

   public static ci2 invokeScreenWithChanged(String key, int $changed, pt $composer, int $force) {
      return screenWithChanged(key, $changed, $composer, $force);
   }

   public static ci2 invokeSecretKeyContent(PrinonexColors colors, d91 checked$delegate, String key, Toasts toasts,
                                            ah1 padding, pt $composer, int $changed) {
      return secretKeyContent(colors, checked$delegate, key, toasts, padding, $composer, $changed);
   }
}
