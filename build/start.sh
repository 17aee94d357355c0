#!/bin/sh
# Starts the program the way its host does (see build/start/de/ralmetra/start/Start.kt):
#   build/start.sh                      the launcher Activity
#   build/start.sh de.ralmetra.app.android.ui.main.MainActivity
#   build/start.sh 'ralmetra://catalog'  a deep link
# The screen is written to build/app/target/start/screen.png; the texts it shows are printed.
cd "$(dirname "$0")/.." || exit 1
mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false -Dstart.target="${1:-launcher}" 2>&1 \
  | grep -E '^(start|text):|ERROR|FAIL|Exception' | grep -v '^\[ERROR\] *$'
