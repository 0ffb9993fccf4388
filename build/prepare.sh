#!/bin/bash
# Android build steps Maven has no plugin for: app sources minus the files that can't compile
# yet, the AARs' classes and resources, aapt's R classes and resources apk, and the
# configuration Robolectric reads to find the app.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java plus the stand-ins of stubs/android, without build/excluded-sources.txt.
rm -rf $T/app-src && mkdir -p $T/app-src
cp -r src/main/java/. $T/app-src/
if [ -d stubs/android ]; then cp -r stubs/android/. $T/app-src/; fi
if [ -f build/excluded-sources.txt ]; then
  { grep -v '^\s*#' build/excluded-sources.txt | grep -v '^\s*$' || true; } | while read -r f; do rm -f "$T/app-src/$f"; done
fi

# 2. AARs: classes into target/classes, resources rewritten for aapt1.
mkdir -p $T/classes $T/aar
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*' >/dev/null; fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d $T/classes -x 'META-INF/*' >/dev/null; done
done
python3 build/fix_aar_res.py $T/aar $T/aar-res

# 3. aapt: R for the manifest package, com.milatec.newApp and each library; the resources apk.
RES_ARGS=(-S src/main/res)
PKGS=com.milatec.newApp
for dir in $T/aar-res/*/; do
  [ -d "$dir/res" ] || continue
  RES_ARGS+=(-S "$dir/res")
  PKGS="$PKGS:$(cat "$dir/package")"
done
rm -rf $T/generated-sources/r $T/assets && mkdir -p $T/generated-sources/r $T/assets
# assets: the libraries' (threetenabp's time zone data...) under the app's own
for dir in $T/aar/*/; do [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/assets/; done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
ASSETS=$T/assets
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" \
  -A $ASSETS -I $FRAMEWORK --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_

# BuildConfig, as the Android build writes it; BASE_URL is the backend setting AppConstants reads.
MANIFEST_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
VERSION_NAME=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
cat > $T/generated-sources/r/com/milatec/newApp/BuildConfig.java <<JAVA
package com.milatec.newApp;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$MANIFEST_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final String VERSION_NAME = "$VERSION_NAME";
  public static final String BASE_URL = "${APP_BASE_URL:-http://127.0.0.1:8765/}";
}
JAVA

# 4. Robolectric's view of the app.
mkdir -p $T/test-classes/com/android/tools
B=$(pwd)/$T
cat > $T/test-classes/com/android/tools/test_config.properties <<CFG
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_merged_resources=$(pwd)/src/main/res
android_merged_assets=$(pwd)/$ASSETS
android_resource_apk=$B/resources.ap_
android_custom_package=$MANIFEST_PKG
CFG

# 5. The stand-in server's https key (the link SDK calls https only); the test JVM trusts it (pom.xml).
[ -f $T/stubserver.p12 ] || "${JAVA_HOME:+$JAVA_HOME/bin/}keytool" -genkeypair -alias stubserver -keyalg EC \
  -dname CN=127.0.0.1 -ext san=ip:127.0.0.1,dns:localhost -validity 3650 -storetype PKCS12 \
  -keystore $T/stubserver.p12 -storepass stubserver -noprompt
