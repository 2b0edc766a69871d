#!/bin/sh
set -e
L=target/lib
C=node_modules/@capacitor/android/capacitor/src/main
npm ci
for a in io.get-coursier:coursier-cli_2.13:2.1.24 io.get-coursier:coursier-cli_2.13:2.1.24:pom; do
    mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=target/cs
done
mvn -q -f target/cs/*.pom dependency:copy-dependencies -DoutputDirectory=.
mkdir -p $L
cp $(java -cp "target/cs/*" coursier.cli.Coursier fetch -q -A jar,aar,bundle --reconciliation '*:*:relaxed' \
    androidx.appcompat:appcompat:1.7.1 androidx.core:core:1.17.0 androidx.activity:activity:1.11.0 \
    androidx.fragment:fragment:1.8.9 androidx.coordinatorlayout:coordinatorlayout:1.3.0 androidx.webkit:webkit:1.15.0 \
    org.apache.cordova:framework:14.0.1 org.robolectric:robolectric:4.16 org.robolectric:android-all:14-robolectric-10818077 \
    junit:junit:4.13.2) $L
for f in $L/*.aar; do unzip -qo $f -d ${f%.aar}; mv ${f%.aar}/classes.jar ${f%.aar}.jar; done
sed -i 's/<id /<item type="id" /' $L/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $L/android-all-*.jar -F target/app.ap_ \
    -S src/main/res -S $C/res $(printf ' -S %s' $L/*/res) -A src/main/assets -A $C/assets -J $L \
    --custom-package com.getcapacitor.android --extra-packages $(grep -ho 'package="[^"]*' $L/*/*.xml | cut -c10- | paste -sd:)
javac -d target/classes -cp "$L/*" $(find $C/java src $L -name '*.java')
java -cp "target/classes:src/test/resources:$L/*" org.junit.runner.JUnitCore cn.solberia.app.MainActivityTest
