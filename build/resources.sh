#!/usr/bin/env bash
# Unpacks the AARs onto the class path and makes R and target/resources.ap_ with Debian's aapt2.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aapt $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
libs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  dest=$T/classes
  case $name in androidx.test*) dest=$T/test-classes ;; esac
  [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
  if [ ! -f "$dest/.aar-$name" ]; then
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
    done
    touch "$dest/.aar-$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f "$T/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    libs+=(-R "$T/aapt/$name.zip")
  fi
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -o $T/resources.ap_ --manifest src/main/AndroidManifest.xml -I $FRAMEWORK \
  --java $T/generated-sources/r --custom-package com.niksoftware.belneren \
  --extra-packages unnamed:com.google.android.apps.snapseed.activities.edit:com.google.android.apps.snapseed.activities.filter:com.google.android.apps.snapseed.core.flags:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:androidx.core \
  --auto-add-overlay -A src/main/assets "${libs[@]}" -R $T/aapt/app.zip
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.niksoftware.belneren
PROPS
# The native library that RawSupportJni loads: a plain C stand-in (stubs/native), put on java.library.path.
JDK=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
mkdir -p $T/native
gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" stubs/native/rawsupport_stub.c -lm -o $T/native/libsnapseed_native.so
