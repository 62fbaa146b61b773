#!/usr/bin/env bash
# Joins the AAR libraries into this Maven build: their classes go into target/classes
# (test-only ones into target/test-classes), their resources are linked with src/main/res by
# aapt v1 into target/resources.ap_, and R.java is generated for the app and every library
# package. Robolectric reads the result through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
stamp=$(cat $T/aar-main.txt $T/aar-test.txt src/main/AndroidManifest.xml $0 | cat - <(find src/main/res src/main/assets -type f 2>/dev/null | sort | xargs cat) | md5sum | cut -d' ' -f1)
if [ -f $T/android.stamp ] && [ "$(cat $T/android.stamp)" = "$stamp" ] && [ -f $T/resources.ap_ ] && [ -d $T/classes/androidx ]; then
  exit 0
fi
rm -rf $T/aars $T/generated-sources/r
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res_args=(); pkgs=()
unpack() { # $1 = aar path, $2 = class output dir
  local aar=$1 out=$2 d
  d=$T/aars/$(basename "$aar" .aar)
  [ -d "$d" ] && return 1
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true; done
  return 0
}
IFS=: read -ra main_aars <<< "$(cat $T/aar-main.txt)"
IFS=: read -ra test_aars <<< "$(cat $T/aar-test.txt)"
for aar in "${main_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" $T/classes || continue
  d=$T/aars/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 rejects three aapt2-isms in library resources; rewrite the unpacked copies.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$d/res" -path '*values*' -name '*.xml' -exec perl -0pi -e 's#(<declare-styleable.*?</declare-styleable>)#my $s=$1; $s=~s/<attr\s+format="[^"]*"\s+(name="android:)/<attr $1/g; $s=~s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; $s#gse' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$d/res")
  fi
  if [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${test_aars[@]}"; do
  [ -n "$aar" ] || continue
  unpack "$aar" $T/test-classes || true
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" ${extra:+--extra-packages "$extra"} "${assets[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=welrario.malagasy.english
PROPS
echo "$stamp" > $T/android.stamp
