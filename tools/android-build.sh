#!/usr/bin/env bash
# Build step for the Android parts that Maven has no plugin for (run by exec-maven-plugin in
# generate-sources): unpacks the AARs that dependency:copy fetched, compiles res/ with Debian's aapt
# into R classes and the resource package, and writes the config Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/lib-res" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/test-aar-classes" "$t/aar-x" "$t/lib-res" "$t/generated-sources/r" \
  "$t/test-classes/com/android/tools"

unpack() { # aar, classes dir
  local x=$t/aar-x/$(basename "$1" .aar)
  mkdir -p "$x" && unzip -qo "$1" -d "$x"
  for jar in "$x/classes.jar" "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

res_args=(); packages=()
for aar in "$t"/aars/*.aar; do
  unpack "$aar" "$t/classes"
  name=$(basename "$aar" .aar); x=$t/aar-x/$name
  if [ -d "$x/res" ]; then
    cp -r "$x/res" "$t/lib-res/$name"
    find "$t/lib-res/$name" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="android:lStar"/>##g' {} +
    res_args+=(-S "$t/lib-res/$name")
  fi
  if [ -s "$x/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)")
  fi
done
for aar in "$t"/test-aars/*.aar; do unpack "$aar" "$t/test-aar-classes"; done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" -I "$framework" -J "$t/generated-sources/r" -F "$t/app.ap_" --extra-packages "$extra"

# core reads ColorStateListItem_android_lStar, an attribute that API 29's framework lacks: point it at lStar.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar=\3;/' {} +

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/app.ap_
android_custom_package=com.tron.tronprowallet
PROPS
