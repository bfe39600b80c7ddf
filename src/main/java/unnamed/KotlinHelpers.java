package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's own checks that R8 gathered into one class. */
public final class KotlinHelpers {
    private KotlinHelpers() {}

    public static void throwUninitialized(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return CollectionSizes.collectionSizeOrDefault(items);
    }
}
