#!/usr/bin/env bash
# Android steps Maven has no plugin for: unpack the AARs onto the class path, make R and the
# resources apk with Debian's aapt (main), and tell Robolectric where the app is (test).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
unpack() { # $1 = folder of AAR subfolders, $2 = classes output
  mkdir -p "$2"
  for aar in "$1"/*/*.aar; do
    d=$(dirname "$aar")
    [ -f "$d/.done" ] && continue
    (cd "$d" && unzip -qo "$(basename "$aar")")
    if [ -d "$d/res" ]; then # what aapt 1 can't read
      { grep -rlE '<id name=|"android:lStar"' "$d/res" || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g'
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && unzip -qo "$j")
    done
    touch "$d/.done"
  done
}
if [ "$1" = main ]; then
  unpack "$T/aar/main" "$T/classes"
  args=() pkgs=()
  for d in $(ls -d "$T"/aar/main/*/ | sort); do
    [ -d "$d/res" ] && args+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
  mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$2" -A src/main/assets \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"
else
  unpack "$T/aar/test" "$T/test-classes"
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.veldemex.app.gokeyboard.theme.keyboardtheme
PROPS
fi
