/*
 * Converts between pixels, dp and sp using the implementer's density and fontScale, both for
 * single floats and for offsets packed as two floats in one long. Sp conversions use
 * FontScaleTables: at a font scale of 1.03 or more they apply a nonlinear ScaleCurve when one
 * exists, and otherwise a plain multiply or divide by fontScale.
 */
package unnamed;

// 9205357640488583168L is a packed pair of NaN floats; 4294967296L is the Sp unit type.
public interface DisplayDensity {
    default long toDpOffset(long px) {
        // x sits in the high 32 bits and y in the low 32; each half is converted on its own and
        // then repacked.
        if (px != 9205357640488583168L) {
            return RectKt.pack(pxToDpFloat(Float.intBitsToFloat((int) (px >> 32))),
                    pxToDpFloat(Float.intBitsToFloat((int) (px & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default float dpToPx(float dp) {
        return density() * dp;
    }

    float density();

    float fontScale();

    default float spToDp(long sp) {
        if (!UnitTypes.same(TextUnits.type(sp), 4294967296L)) {
            Checks.fail("Only Sp can convert to Px");
        }
        float[] tables = FontScaleTables.KEYS;
        if (fontScale() >= 1.03f) {
            ScaleCurve fontScalePair = FontScaleTables.forScale(fontScale());
            if (fontScalePair == null) {
                float value = TextUnits.value(sp);
                return fontScale() * value;
            }
            return fontScalePair.toDp(TextUnits.value(sp));
        }
        // Below 1.03 the conversion is linear; for example, fontScale 1.0 maps 14 sp to 14 dp.
        float value = TextUnits.value(sp);
        return fontScale() * value;
    }

    default int roundToPx(float dp) {
        float px = dpToPx(dp);
        // An infinite product maps to Integer.MAX_VALUE and never reaches Math.round; otherwise
        // 1.25 dp at density 2 gives 2.5, which rounds to 3.
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    default long toPxOffset(long dpOffset) {
        if (dpOffset != 9205357640488583168L) {
            float pxX = dpToPx(DpSizes.width(dpOffset));
            float pxY = dpToPx(DpSizes.height(dpOffset));
            // The low word is masked so a negative y bit pattern cannot spill into the x bits in
            // the high word.
            return (long) Float.floatToRawIntBits(pxX) << 32 | Float.floatToRawIntBits(pxY) & 4294967295L;
        }
        return 9205357640488583168L;
    }

    default float spToPx(long sp) {
        if (!UnitTypes.same(TextUnits.type(sp), 4294967296L)) {
            Checks.fail("Only Sp can convert to Px");
        }
        return dpToPx(spToDp(sp));
    }

    default long pxToSp(float px) {
        // Goes from px to dp to sp; with density 2 and fontScale 1, 28 px becomes 14 dp and then
        // 14 sp.
        return dpToSp(pxToDpFloat(px));
    }

    default float pxToDp(int px) {
        return px / density();
    }

    default long dpToSp(float dp) {
        float[] tables = FontScaleTables.KEYS;
        if (fontScale() >= 1.03f) {
            ScaleCurve fontScalePair = FontScaleTables.forScale(fontScale());
            return LayoutValues.textUnit(4294967296L, fontScalePair != null ? fontScalePair.toSp(dp) : dp / fontScale());
        }
        return LayoutValues.textUnit(4294967296L, dp / fontScale());
    }

    default float pxToDpFloat(float px) {
        return px / density();
    }
}
