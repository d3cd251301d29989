#!/bin/bash
# Starts the stub back end, then the app under Robolectric (the Android host here): DravonoApp from the manifest,
# SplashActivity, and the screen it routes to; prints that screen's visible text and writes target/start-screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
source build/backend.sh
mvn -B -q test -Dtest=AppStart -Dstart=true -Dsurefire.failIfNoSpecifiedTests=false -Ddravono.backend="$DRAVONO_BACKEND" \
  -Dsurefire.useFile=false -Dsurefire.printSummary=false 2>&1 | grep -v '^caution:'
