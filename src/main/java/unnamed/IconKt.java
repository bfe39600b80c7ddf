/*
 * Draws an icon from a bitmap or a Painter under the composer's restart-group protocol. ImageIcon
 * resolves a defaulted modifier and tint, gets a painter through rememberBitmapPainter and
 * delegates to PainterIcon. PainterIcon remembers a tint filter and the description semantics,
 * picks a size, and renders the painter with a fit scale. Both functions record per-parameter
 * change bits, skip their body when nothing changed, and register a recompose block that holds
 * their arguments.
 */
package unnamed;

public abstract class IconKt {
    /**
     * Applied when a painter has no usable intrinsic size.
     */
    public static final Modifier DefaultModifier = SizeModifiers.size(EmptyModifier.INSTANCE, ComposeSurface.defaultIconSize);

    public static final void ImageIcon(ImageBitmap imageBitmap, String contentDescription, Modifier modifier, long tint, Composer parentComposer, int changed, int defaults) {
        int dirty;
        Modifier resolvedModifier;
        long resolvedTint = tint;
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-126890956);
        // Each parameter has a bit slot in changed: 6 for the bitmap, 48 for the description, 384
        // for the modifier and 3072 for the tint. An empty slot is filled by comparing, with
        // 4/32/256/2048 if changed or 2/16/128/1024 if equal.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(imageBitmap) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        // Defaults bit 4 marks an omitted modifier; 384 fills its slot so it is never compared.
        if ((defaults & 4) != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(resolvedModifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if ((changed & 3072) == 0) {
            // A defaulted tint, defaults bit 8, is not compared and counts as equal, 1024.
            dirty |= ((defaults & 8) == 0 && composer.changedValue(tint)) ? 2048 : 1024;
        }
        int flags = dirty;
        // 1171 is bit 0 plus the four equal bits, so the second argument is false only at 1170,
        // when every slot is equal and bit 0 is clear.
        if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
            composer.startDefaults();
            // Bit 0 with valid defaults keeps the passed modifier and tint; -7169 is ~7168 and
            // clears the tint slot.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    resolvedTint = tint;
                    flags &= -7169;
                }
            } else {
                Modifier chosen = (defaults & 4) != 0 ? EmptyModifier.INSTANCE : resolvedModifier;
                if ((defaults & 8) != 0) {
                    resolvedTint = ((ColorDefaults) composer.consume(ContentColorLocals.contentColor)).value;
                    resolvedModifier = chosen;
                    flags &= -7169;
                } else {
                    resolvedModifier = chosen;
                    resolvedTint = tint;
                }
            }
            composer.endDefaults();
            // Keeps the description, modifier and tint slots and puts 8 where the bitmap slot was.
            PainterIcon(PainterFactory.rememberBitmapPainter(imageBitmap, composer), contentDescription, resolvedModifier, resolvedTint, composer, (flags & 7168) | 8 | (flags & 112) | (flags & 896));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures the resolved modifier and tint but the caller's original changed and
            // defaults.
            scope.updateBlock = new ImageIconRecompose(imageBitmap, contentDescription, resolvedModifier, resolvedTint, changed, defaults);
        }
    }

    public static final void PainterIcon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer parentComposer, int changed) {
        int dirty;
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(-2142239481);
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(painter) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(contentDescription) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedValue(tint) ? 2048 : 1024;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean descriptionChanged = true;
            // Slot 2048 counts as changed and 1024 as unchanged; other values compare the tint
            // directly. Example: 1024 ^ 3072 = 2048, which is not above 2048, so the remembered
            // filter is kept.
            boolean tintChanged = ((dirty & 7168) ^ 3072) > 2048 && composer.changedValue(tint) || (dirty & 3072) == 2048;
            Object remembered = composer.rememberedValue();
            if (tintChanged || remembered == ComposerConstants.EMPTY) {
                // An unspecified tint stores a null filter; any other tint stores a new
                // TintFilter.
                remembered = PackedValues.equalsValue(tint, ColorDefaults.unspecified) ? null : new TintFilter(5, tint);
                composer.updateRememberedValue(remembered);
            }
            final TintFilter colorFilter = (TintFilter) remembered;
            Modifier sizeModifier = EmptyModifier.INSTANCE;
            Modifier semanticsModifier;
            if (contentDescription != null) {
                composer.startReplaceGroup(-536990979);
                // The action is rebuilt only when the description slot is 32 or nothing is
                // remembered yet.
                if ((dirty & 112) != 32) {
                    descriptionChanged = false;
                }
                Object rememberedAction = composer.rememberedValue();
                if (descriptionChanged || rememberedAction == ComposerConstants.EMPTY) {
                    rememberedAction = new TextAction(contentDescription, (byte) 9);
                    composer.updateRememberedValue(rememberedAction);
                }
                // sizeModifier is still EmptyModifier here, so the semantics sit on an empty chain
                // and are appended after painting.
                semanticsModifier = Semantics.semantics(sizeModifier, false, (Function1) rememberedAction);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-536832197);
                composer.endGroup(false);
                semanticsModifier = sizeModifier;
            }
            // An unspecified or fully infinite intrinsic size falls back to the default icon size.
            long intrinsicSize = painter.intrinsicSize();
            if (!SizeUtils.equalsSize(intrinsicSize, 9205357640488583168L)) {
                long size = painter.intrinsicSize();
                // Both packed halves must be infinite; one infinite half leaves sizeModifier
                // empty.
                if (Float.isInfinite(Float.intBitsToFloat((int) (size >> 32))) && Float.isInfinite(Float.intBitsToFloat((int) (size & 4294967295L)))) {
                    sizeModifier = DefaultModifier;
                }
            } else {
                sizeModifier = DefaultModifier;
            }
            EmptyLayout.render(ComposeBox.paint(modifier.then(sizeModifier), painter, ContentScales.fit, colorFilter, 22).then(semanticsModifier), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PainterIconRecompose(painter, contentDescription, modifier, tint, changed);
        }
    }
}
