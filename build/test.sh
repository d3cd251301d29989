#!/bin/bash
# Builds the app and runs all its tests (the stub back end's own tests first).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test
