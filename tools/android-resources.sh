#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin wrote the .aar
# paths to target/aar/{main,test}.txt. 1) unzip AARs; 2) build an "android" shim package with
# public resources newer than framework-res.apk (API 29), e.g. attr/lStar; 3) aapt -> R.java
# (csxm.hhmh.hhbzj + every AAR package with an R.txt) and target/android/resources.ap_ for
# Robolectric; 4) unzip AAR classes.jar + libs/*.jar into target/classes (test-only AARs:
# target/test-classes).
set -euo pipefail
shopt -s inherit_errexit nullglob
BASEDIR=$1 BUILD=$2 ANDROID_ALL=$3   # project dir, build dir, android-all jar (R constants only)
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
OUT=$BUILD/android GEN=$BUILD/generated-sources/r

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" != 0 ]; then echo "run: sudo apt-get install aapt android-framework-res unzip" >&2; exit 1; fi
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
mkdir -p "$OUT/aar"

# 1. unpack AARs (main.txt = compile+runtime scope; test.txt = all scopes)
IFS=: read -r -a MAIN_AARS <<<"$(cat "$BUILD/aar/main.txt")"
IFS=: read -r -a ALL_AARS <<<"$(cat "$BUILD/aar/test.txt")"
TEST_AARS=()
for a in "${ALL_AARS[@]}"; do [[ " ${MAIN_AARS[*]} " == *" $a "* ]] || TEST_AARS+=("$a"); done
unpack() { # $1 = .aar; sets $d
  d="$OUT/aar/$(basename "$1" .aar)"
  [ ! -f "$d/.done" ] || return 0
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  if [ -d "$d/res" ]; then # aapt2-only <id name="x"/> -> <item type="id" name="x"/>
    { grep -rlZE '<id name=' "$d/res" --include='*.xml' || true; } |
      xargs -0 -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
  fi
  touch "$d/.done"
}
RES_ARGS=(); PACKAGES=(); MAIN_JARS=(); TEST_JARS=()
for a in "${MAIN_AARS[@]}"; do
  [ -n "$a" ] || continue; unpack "$a"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PACKAGES+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then MAIN_JARS+=("$j"); fi; done
done
for a in "${TEST_AARS[@]}"; do
  [ -n "$a" ] || continue; unpack "$a"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do if [ -f "$j" ]; then TEST_JARS+=("$j"); fi; done
done

# 2. shim: names in android-all's android.R$* that framework-res.apk lacks, at their real ids
SHIM=$OUT/android-shim
if [ ! -f "$SHIM/shim.apk" ]; then
  rm -rf "$SHIM"; mkdir -p "$SHIM/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' >"$SHIM/AndroidManifest.xml"
  aapt dump resources "$FRAMEWORK_RES" 2>/dev/null |
    sed -n 's#.*spec resource 0x01[0-9a-f]* android:\([a-z]*\)/\([^:]*\): flags=0x4.*#\1 \2#p' |
    sed -E '/^style /s/\./_/g' >"$SHIM/old.txt"
  javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
      'android.R$bool' 'android.R$integer' 'android.R$id' 'android.R$style' 'android.R$drawable' |
    awk '/class android\.R\$/ { t = $4; sub(/.*\$/, "", t) }
         / public static final int .* = [0-9]+;$/ { v = $7; sub(/;/, "", v); print t, $5, v }' >"$SHIM/new.txt"
  awk 'BEGIN { print "<resources>" } END { print "</resources>" }
       NR == FNR { old[$1 " " $2] = 1; next }
       !(($1 " " $2) in old) {
         t = $1; n = $2; if (t == "style") gsub(/_/, ".", n)
         if (t == "attr") d = "<attr name=\"" n "\"/>"
         else if (t == "id") d = "<item type=\"id\" name=\"" n "\"/>"
         else if (t == "style") d = "<style name=\"" n "\" parent=\"\"/>"
         else if (t == "string") d = "<string name=\"" n "\"></string>"
         else if (t == "bool") d = "<bool name=\"" n "\">false</bool>"
         else if (t == "integer") d = "<integer name=\"" n "\">0</integer>"
         else if (t == "dimen") d = "<dimen name=\"" n "\">0dp</dimen>"
         else d = "<" t " name=\"" n "\">#00000000</" t ">"
         printf "  %s<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, $3
       }' "$SHIM/old.txt" "$SHIM/new.txt" >"$SHIM/res/values/public.xml"
  aapt package -f -x -M "$SHIM/AndroidManifest.xml" -S "$SHIM/res" -F "$SHIM/shim.apk"
fi

# 3. aapt: app res first (highest priority), then AAR res in Maven order as overlays
AAPT=(aapt package -f -m --auto-add-overlay -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$SHIM/shim.apk" -I "$FRAMEWORK_RES" -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}"
  -J "$GEN" -F "$OUT/resources.ap_")
[ ${#PACKAGES[@]} -eq 0 ] || AAPT+=(--extra-packages "$(IFS=:; echo "${PACKAGES[*]}")")
[ ! -d "$BASEDIR/src/main/assets" ] || AAPT+=(-A "$BASEDIR/src/main/assets")
echo "${AAPT[*]}" >"$OUT/aapt-command.txt"
rm -rf "$GEN"; mkdir -p "$GEN"
if ! "${AAPT[@]}" >"$OUT/aapt.log" 2>&1; then
  grep -v '^ResourceType W' "$OUT/aapt.log" >&2; echo "aapt failed, see $OUT/aapt.log" >&2; exit 1
fi
grep -v '^ResourceType W' "$OUT/aapt.log" >&2 || true  # 'ResourceType W' lines come from the shim: noise

# 4. AAR classes onto the class paths (skipped when the jar list is unchanged)
copy_classes() { # $1 = destination, rest = jars
  local dest=$1; shift; mkdir -p "$dest"
  if [ "$(printf '%s\n' "$@")" != "$(cat "$dest/.aar-classes" 2>/dev/null || true)" ]; then
    for j in "$@"; do unzip -q -o "$j" -d "$dest"; done
    rm -f "$dest/META-INF/MANIFEST.MF"; printf '%s\n' "$@" >"$dest/.aar-classes"
  fi
}
copy_classes "$BUILD/classes" "${MAIN_JARS[@]}"
[ ${#TEST_JARS[@]} -eq 0 ] || copy_classes "$BUILD/test-classes" "${TEST_JARS[@]}"
echo "android-resources: ${#MAIN_AARS[@]} AARs, ${#TEST_AARS[@]} test-only AARs, R for csxm.hhmh.hhbzj + ${#PACKAGES[@]} packages"
