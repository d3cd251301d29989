#!/bin/bash
# Builds the app and runs all the tests: the stub back end's own tests, then the app's tests against it.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -q -f stubs/server/pom.xml test
source build/backend.sh
mvn -B test -Ddravono.backend="$DRAVONO_BACKEND" | grep -v '^caution:'
