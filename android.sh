set -e
C=node_modules/@capacitor/android/capacitor/src/main
L=target/lib
mvn -q dependency:copy-dependencies -DoutputDirectory=$L
mkdir -p target/classes target/gen
S="-S $C/res" P=com.getcapacitor.android
for a in $L/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/g' $L/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -A src/main/assets -A $C/assets \
  -I $L/android-all-*.jar --extra-packages $P -J target/gen -F target/app.apk
rm -r target/gen/fr
javac -nowarn -d target/classes -cp "$L/*:target/classes" $(find $C/java target/gen -name '*.java')
