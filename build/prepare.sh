#!/usr/bin/env bash
# Run by Maven at generate-sources: installs the npm package, unpacks the AARs, makes R with
# Debian's aapt, writes Robolectric's test config and builds the native stand-ins with gcc.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

[ -d node_modules/react-native-splash-screen ] || npm ci --no-audit --no-fund >&2

rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/classes $T/generated-sources/r $T/native
res_args=(-S src/main/res)
packages=""
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'; fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages="$packages:$pkg"
  fi
done
# The app gives res/layout/launch_screen.xml, which the library's placeholder alias would shadow.
cp -r node_modules/react-native-splash-screen/android/src/main/res $T/aar-res/splash-screen
rm $T/aar-res/splash-screen/values/refs.xml
res_args+=(-S $T/aar-res/splash-screen)
packages="${packages#:}:org.devio.rn.splashscreen"

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$packages" \
  -F $T/classes/resources.ap_

mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/classes/resources.ap_
android_custom_package=com.zenvidor.home.staging
EOF

JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in stubs/native/*.c; do
  [ -e "$c" ] || continue
  gcc -shared -fPIC -O1 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$T/native/lib$(basename "$c" .c).so" "$c" -lpthread
done
