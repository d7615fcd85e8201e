#!/usr/bin/env bash
# Run by Maven in target/: puts the AARs' classes in classes/, makes gen/**/R.java and app.apk with aapt
set -e
mkdir -p gen classes
for aar in aar/*.aar; do
    dir=aar/$(basename $aar .aar)
    unzip -qo $aar -d $dir
    if [ -f $dir/classes.jar ]; then unzip -qo $dir/classes.jar -d classes; fi
    if [ -d $dir/res ]; then res="$res -S $dir/res"; fi
    packages="$packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages $(echo $packages | tr ' ' :) -J gen -F app.apk
