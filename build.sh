#!/bin/sh
set -e
npm install
mvn -q dependency:copy-dependencies
cap=node_modules/@capacitor/android/capacitor/src/main
dep=target/dependency
mkdir -p target/res target/gen target/classes
pkgs=com.getcapacitor.android
for aar in $dep/*.aar; do
  d=target/aar/$(basename $aar .aar)
  mkdir -p $d && (cd $d && jar xf ../../../$aar)
  [ -f $d/classes.jar ] && (cd target/classes && jar xf ../../$d/classes.jar)
  [ -d $d/res ] && aapt2 compile --dir $d/res -o target/res/$(basename $d).zip
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $cap/res -o target/res/capacitor.zip
aapt2 compile --dir src/main/res -o target/res/app.zip
awk '/ class / { type = $5 } / int / { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6); print "com.selberen.app:" type "/" name " = " $6 }' \
  src/main/java/com/selberen/app/R.java > target/stable-ids.txt
aapt2 link -I $dep/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $cap/assets \
  target/res/*.zip --stable-ids target/stable-ids.txt -o target/app.apk --java target/gen --extra-packages $pkgs
rm target/gen/com/selberen/app/R.java
javac -d target/classes -cp "target/classes:$dep/*" $(find src/main/java $cap/java target/gen -name '*.java')
