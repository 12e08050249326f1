#!/usr/bin/env bash
# Android step of the Maven build; exec-maven-plugin runs it in the generate-sources phase, after
# maven-dependency-plugin has copied every AAR file into target/aar-files/ (test-only AARs into
# target/aar-test-files/).
#
#   bash tools/android-build.sh <project basedir> <build dir (target)> <app package>
#
# It does four things:
#   1. unpacks each AAR into target/aar/<groupId.artifactId-version>/ and explodes its classes.jar (and
#      libs/*.jar) into target/classes (test AARs: target/test-classes), as Maven puts no AAR on a class path;
#   2. writes target/aapt/AndroidManifest.xml (src/main/AndroidManifest.xml with ${applicationId} replaced);
#   3. runs aapt v1 once over the app's res/ and every AAR's res/ (app first = app wins), giving
#      target/aapt/resources.ap_ (binary resources for Robolectric), the app's R.java and R.txt; then
#      writes an R.java for every library package that has resources (from its R.txt, with the app's
#      ids), all in target/generated-sources/aapt;
#   4. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads.
# Needs: aapt, /usr/share/android-framework-res/framework-res.apk and unzip; when one is missing it runs
# tools/setup.sh (apt-get) first, unless ANDROID_NO_AUTO_SETUP=1.
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$(mkdir -p "$2" && cd "$2" && pwd)
APP_PKG=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${ANDROID_MIN_SDK:-21}

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
GEN=$OUT/generated-sources/aapt
AAPT_OUT=$OUT/aapt
CLASSES=$OUT/classes
TEST_CLASSES=$OUT/test-classes

if ! command -v "$AAPT" >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "${ANDROID_NO_AUTO_SETUP:-0}" != 1 ]; then bash "$BASE/tools/setup.sh"; fi
fi
for tool in "$AAPT" unzip; do
  command -v "$tool" >/dev/null 2>&1 || { echo "android-build.sh: '$tool' not found; run: bash tools/setup.sh" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "android-build.sh: $FRAMEWORK_RES missing; run: bash tools/setup.sh" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-build.sh: $MANIFEST missing" >&2; exit 1; }

# ---- 1. AARs: unpack, then explode their classes into the class output directories ----------------
unpack() { # <dir of .aar files copied by maven-dependency-plugin> <dir to unpack into, one subdir per AAR>
  local files=$1 root=$2 f d
  mkdir -p "$root"
  for d in "$root"/*/; do   # drop AARs no longer depended on (or now at another version)
    d=${d%/}; [ -d "$d" ] || continue
    [ -f "$files/$(basename "$d").aar" ] || rm -rf "$d"
  done
  for f in "$files"/*.aar; do
    [ -f "$f" ] || continue
    d=$root/$(basename "$f" .aar)
    [ -f "$d/.unpacked" ] && continue
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && aapt1_compat "$d/res"
    touch "$d/.unpacked"
  done
}
aapt1_compat() { # <res dir>: rewrite aapt2-only syntax of library values XML into what aapt v1 accepts
  # - <id name="x"/>                       -> <item type="id" name="x"/>  (aapt v1 wants <item type="id">)
  # - <attr format="f" name="android:x"/>  -> <attr name="android:x"/> (aapt v1 reads a format on a
  #   framework attr inside <declare-styleable> as a redefinition: "has already been defined")
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="\(android:[^"]*\)"|<attr name="\1"|g' \
    -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g'
  # - "@id/x" -> "@+id/x" in layouts etc.: aapt v1 rejects a forward reference to an id that the same
  #   file declares further down with @+id (aapt2 accepts it); @+id on a known id is a plain reference.
  find "$1" -name '*.xml' -type f ! -path '*/values*/*' -print0 | xargs -0 -r sed -i -e 's|"@id/|"@+id/|g'
}
explode() { # <dir holding one unpacked AAR per subdirectory> <destination class dir>
  local root=$1 dest=$2 d jar name mod
  mkdir -p "$dest"
  for d in "$root"/*/; do
    d=${d%/}; [ -d "$d" ] || continue
    name=$(basename "$d")
    [ -f "$d/.exploded" ] && continue
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -qo "$jar" -d "$dest"
    done
    # Kotlin finds top-level functions through META-INF/<module>.kotlin_module; two AARs with the same
    # module file name would overwrite each other, so keep a per-AAR copy too.
    if [ -f "$d/classes.jar" ]; then
      for mod in $(unzip -Z1 "$d/classes.jar" 'META-INF/*.kotlin_module' 2>/dev/null); do
        unzip -qo -p "$d/classes.jar" "$mod" > "$dest/META-INF/aar-$name-$(basename "$mod")"
      done
    fi
    touch "$d/.exploded"
  done
  # A jar's module descriptor / manifest / multi-release dir must not end up in a class directory.
  rm -rf "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF" "$dest/META-INF/versions"
}
unpack "$OUT/aar-files" "$OUT/aar"
unpack "$OUT/aar-test-files" "$OUT/aar-test"
explode "$OUT/aar" "$CLASSES"
explode "$OUT/aar-test" "$TEST_CLASSES"

# ---- 2./3. resources ------------------------------------------------------------------------------
mkdir -p "$AAPT_OUT" "$GEN"
RES_ARGS=()
[ -d "$RES" ] && RES_ARGS+=(-S "$RES")
LIBS=()    # unpacked AARs that declare resources: each gets its own R class
INPUTS=("$MANIFEST" "$BASE/tools/android-build.sh")
[ -d "$RES" ] && INPUTS+=("$RES")
[ -d "$ASSETS" ] && INPUTS+=("$ASSETS")
for d in "$OUT"/aar/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res"); INPUTS+=("$d/res")
  fi
  [ -s "$d/R.txt" ] && LIBS+=("$d")
done

# lib_r <final R.txt> <library R.txt> <package>: the library's R class, as AGP writes it for an app:
# only the symbols the library declares (its R.txt), with the ids that aapt gave them in the app.
lib_r() {
  awk -v pkg="$3" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[key] = v; next }
    {
      key = $2 " " $3
      if (!(key in val)) { missing++; next }
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[key] ";\n"
    }
    END {
      printf "/* Generated by tools/android-build.sh from the library R.txt and the app R.txt. */\n"
      printf "package %s;\n\npublic final class R {\n  private R() {}\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      printf "}\n"
      # Symbols a library inherited from an older version of a dependency (R.txt lists transitive
      # resources) may be gone from the version in use: they are skipped, as AGP does.
      if (missing) printf "android-build.sh: R of %s: skipped %d symbols absent from the linked resources\n", pkg, missing > "/dev/stderr"
    }' "$1" "$2"
}

# Skip aapt when nothing changed since the last run (keeps R.java timestamps, so no needless recompiles).
APK=$AAPT_OUT/resources.ap_
if [ -f "$APK" ] && [ -f "$AAPT_OUT/libs.txt" ] && [ "$(cat "$AAPT_OUT/libs.txt")" = "${LIBS[*]}" ] \
   && [ -z "$(find "${INPUTS[@]}" -newer "$APK" -print -quit)" ]; then
  echo "android-build.sh: resources up to date"
else
  sed "s/\${applicationId}/$APP_PKG/g" "$MANIFEST" > "$AAPT_OUT/AndroidManifest.xml"
  rm -rf "$GEN" && mkdir -p "$GEN"
  ASSET_ARGS=()
  [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
  "$AAPT" package -f --auto-add-overlay --no-version-vectors \
      --min-sdk-version "$MIN_SDK" \
      -M "$AAPT_OUT/AndroidManifest.xml" \
      -I "$FRAMEWORK_RES" \
      "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
      --output-text-symbols "$AAPT_OUT" \
      -J "$GEN" -m \
      -F "$APK.tmp"
  declare -A SEEN=()
  for d in "${LIBS[@]}"; do
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ] || [ -n "${SEEN[$pkg]:-}" ] && continue
    SEEN[$pkg]=1
    mkdir -p "$GEN/${pkg//.//}"
    lib_r "$AAPT_OUT/R.txt" "$d/R.txt" "$pkg" > "$GEN/${pkg//.//}/R.java"
  done
  mv -f "$APK.tmp" "$APK"
  echo "${LIBS[*]}" > "$AAPT_OUT/libs.txt"
  echo "android-build.sh: aapt linked $(( ${#RES_ARGS[@]} / 2 )) res dirs; R classes: $APP_PKG ${!SEEN[*]}"
fi

# ---- 4. Robolectric's build-system properties -----------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$AAPT_OUT/AndroidManifest.xml
android_resource_apk=$APK
android_custom_package=$APP_PKG
EOF
