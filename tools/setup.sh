#!/usr/bin/env bash
# One-time machine setup for the Maven-only Android build (Debian/Ubuntu, x86_64 or arm64):
#   aapt                  - Android Asset Packaging Tool v1 (Debian package aapt, 1:10.0.0+r36)
#   android-framework-res - /usr/share/android-framework-res/framework-res.apk (API 29), aapt's -I
#   unzip                 - used by tools/android-build.sh to unpack AARs
#   tesseract-ocr(-eng)   - OCR program behind the text-recognizer stand-in in stubs/devices
# tools/android-build.sh runs this by itself when something is missing (set ANDROID_NO_AUTO_SETUP=1
# to stop that); it can also be run by hand: bash tools/setup.sh
set -euo pipefail
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)
command -v tesseract >/dev/null 2>&1 || need+=(tesseract-ocr)
ls /usr/share/tesseract-ocr/*/tessdata/eng.traineddata >/dev/null 2>&1 || need+=(tesseract-ocr-eng)
if [ ${#need[@]} -eq 0 ]; then
  echo "setup.sh: aapt, android-framework-res, unzip and tesseract are installed"
  exit 0
fi
SUDO=
if [ "$(id -u)" -ne 0 ]; then
  command -v sudo >/dev/null 2>&1 || { echo "setup.sh: need root (or sudo) to apt-get install ${need[*]}" >&2; exit 1; }
  SUDO=sudo
fi
echo "setup.sh: installing ${need[*]}"
$SUDO apt-get update -qq
DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq --no-install-recommends "${need[@]}" >/dev/null
