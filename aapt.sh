#!/bin/sh -e
cd target
for a in dependency/*.aar; do unzip -qo $a -d ${a%.aar}; done
for j in dependency/*/classes.jar dependency/*/libs/*.jar; do unzip -qo $j -d classes; done
mkdir -p gen
aapt package -f --auto-add-overlay --extra-packages android.support.v7.appcompat:com.google.android.gms \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $(for r in dependency/*/res; do echo -S $r; done) \
  -I /usr/share/android-framework-res/framework-res.apk -m -J gen -F res.apk
