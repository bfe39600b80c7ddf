#!/usr/bin/env bash
# Prepares what Maven cannot do by itself. Run by exec-maven-plugin in generate-sources (see pom.xml).
#   1. links src/main/java, less the files tools/not-in-build.txt lists, into target/main-src (the build's
#      source folder);
#   2. unpacks every AAR that maven-dependency-plugin copied to target/aar/<scope>/<name>.aar: classes.jar
#      (+ libs/*.jar) go into target/classes (main) or target/test-classes (test), onto every class path;
#   3. links the app's resources with every AAR's resources using Debian's aapt against Debian's
#      framework-res.apk; writes target/robolectric/resources.ap_ and R.java for the app package and for
#      every AAR package that has resources of its own to target/generated-sources/aapt;
#   4. writes the manifest Robolectric reads (the app's plus what the AARs declare in <application>) and
#      target/test-classes/com/android/tools/test_config.properties.
# Usage: android-prep.sh BASEDIR BUILD_DIR
set -euo pipefail
base=$1; out=$2
aar=$out/aar; x=$out/aar-x; gen=$out/generated-sources/aapt; robo=$out/robolectric; src=$out/main-src
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$x" "$robo" "$out/classes" "$out/test-classes/com/android/tools"

# 1. Sources in the build.
rm -rf "$src"; mkdir -p "$src"
(cd "$base" && find src/main/java -type f \( -name '*.java' -o -name '*.kt' \)) | awk '
  NR == FNR { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 != "") skip[$0] = 1; next }
  { p = $0; if (p in skip) next
    while (match(p, /\/[^\/]*$/) && RSTART > 1) { p = substr(p, 1, RSTART); if (p in skip) next; p = substr(p, 1, RSTART - 1) }
    print }' "$base/tools/not-in-build.txt" - | while read -r f; do
  mkdir -p "$src/$(dirname "${f#src/main/java/}")"
  ln -s "$base/$f" "$src/${f#src/main/java/}"
done

# 2. AARs.
stamp=$x/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aar" -name '*.aar' -newer "$stamp" -print -quit)" ]; then
  rm -rf "$x"/*/
  for f in "$aar"/*/*.aar; do
    scope=$(basename "$(dirname "$f")"); name=$scope-$(basename "$f" .aar); d=$x/$name
    mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    case $scope in test) dest=$out/test-classes ;; *) dest=$out/classes ;; esac
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
    done
    if [ -d "$d/res" ]; then
      # aapt (1) knows neither aapt2's <id name=".."/> nor the API 31 attribute android:lStar.
      find "$d/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e '/<attr name="android:lStar"[[:space:]]*\/>/d' -e 's#android:lStar="[^"]*"##g' {} +
    fi
  done
  rm -rf "$out"/classes/module-info.class "$out"/classes/META-INF/versions \
         "$out"/test-classes/module-info.class "$out"/test-classes/META-INF/versions
  touch "$stamp"
fi

# 3. Resources. The app's come first and win.
res=(-S "$base/src/main/res")
for d in "$x"/*/res; do [ -d "$d" ] && res+=(-S "$d"); done
# R classes for every AAR that has resources of its own (a non-empty R.txt): its code reads <package>.R.
pkgs=$(for d in "$x"/*/; do
  if [ -s "$d/R.txt" ]; then sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1; fi
done | sort -u | paste -sd: -)

# 4. Manifest for Robolectric: the app's, plus what every AAR declares inside <application>, as Android's
# manifest merge adds it (${applicationId} resolved, tools: attributes dropped, the androidx.startup
# providers made one with all their initializers; ui-test-manifest's ComponentActivity, androidx.test:core's
# activities).
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
extra=$(awk -v app="$pkg" '/<application[^>]*\/>/{next} /<application/{f=1;next} /<\/application>/{f=0} !f{next}
  { gsub(/\$\{applicationId\}/, app); gsub(/ tools:[A-Za-z]+="[^"]*"/, "") }
  /<provider/{p=1; b=""}
  p{ b = b $0 "\n"; if (!/<\/provider>/ && !(/\/>/ && b !~ /<meta-data/)) next
     p = 0; if (b !~ /"androidx\.startup\.InitializationProvider"/) { printf "%s", b; next }
     while (match(b, /<meta-data[^>]*>/)) { m = m substr(b, RSTART, RLENGTH) "\n"; b = substr(b, RSTART + RLENGTH) }
     next }
  {print}
  END { printf "<provider android:name=\"androidx.startup.InitializationProvider\" android:authorities=\"%s.androidx-startup\" android:exported=\"false\">\n%s</provider>\n", app, m }' \
  "$x"/*/AndroidManifest.xml)
awk -v extra="$extra" '/<\/application>/{print extra} {print}' "$base/src/main/AndroidManifest.xml" \
  > "$robo/AndroidManifest.xml"

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$robo/AndroidManifest.xml" -I "$framework" "${res[@]}" \
  -J "$gen" --extra-packages "$pkgs" -F "$robo/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$robo/AndroidManifest.xml
android_resource_apk=$robo/resources.ap_
PROPS
