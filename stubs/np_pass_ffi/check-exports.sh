#!/bin/sh
# Stand-in for the product's native core: lists every symbol UniffiLib binds (and the JNI init)
# that the built library does not export. Prints nothing and exits 0 when none is missing.
cd "$(dirname "$0")" || exit 1
lib=target/release/libnp_pass_ffi.so
{ grep -o 'native [^ ]* [a-z_0-9]*(' ../../src/main/java/com/prinonex/core/UniffiLib.java | sed 's/.* //; s/($//'
  echo Java_com_prinonex_core_PrinonexPlatform_init; } | sort -u > target/wanted.txt
nm -D --defined-only "$lib" | awk '{print $3}' | sort -u | comm -23 target/wanted.txt - | grep . && exit 1
exit 0
