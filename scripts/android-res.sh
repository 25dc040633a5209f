#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aars (their classes into target/classes, test-only ones into target/test-classes), then has
# Debian's aapt compile src/main/res with each AAR's res into R (for the app, every package the code
# imports an R from and each AAR's package), R2 beside each imported R2, and target/resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
GEN=$T/generated-sources/r
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.fenvonia.learningclanaid
TEST_AARS="monitor espresso-idling-resource"
# The served AARs that are built on the old support library (android.support.*).
SUPPORT_AARS="arouter-api-1.5.2 core-0.8.6.2 library-1.1.7 ucrop-2.2.0"

mkdir -p "$T/aars-x" "$T/classes" "$T/test-classes/com/android/tools"
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars-x/$name
  out=$T/classes
  for t in $TEST_AARS; do case "$name" in "$t"-[0-9]*) out=$T/test-classes;; esac; done
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # AARs built on the old support library are rewritten to AndroidX first.
    if printf '%s\n' $SUPPORT_AARS | grep -qx "$name"; then
      java -cp "$T/jetifier/*" scripts/Jetify.java "$aar" "$T/aars-x/$name-androidx.aar"
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$T/aars-x/$name-androidx.aar" -d "$dir"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -s "$jar" ]; then unzip -q -o "$jar" -d "$out" || true; fi
    done
    # aapt (the first one) knows ids only in the form <item type="id">.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' \
      -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Every package the sources import an R or R2 from, or that holds files using R unqualified.
code_packages=$(grep -rhoE '^import [a-z0-9_.]+\.R2?;?$' src/main/java stubs/lib 2>/dev/null \
  | sed -E 's/^import //; s/\.R2?;?$//' | sort -u)
r2_packages=$(grep -rhoE '^import [a-z0-9_.]+\.R2;?$' src/main/java 2>/dev/null \
  | sed -E 's/^import //; s/\.R2;?$//' | sort -u)
extra=$(printf '%s\n' $code_packages "${packages[@]}" | grep -v "^$APP_PACKAGE\$" | sort -u | paste -sd:)

rm -rf "$GEN"
mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"

for p in $r2_packages; do
  d=$GEN/${p//.//}
  sed 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_PACKAGE
EOF
