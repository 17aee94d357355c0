#!/bin/sh
# Compiles every file of the first commit's src/main/java (not only the compiled set) and writes
# the compiler's errors grouped by folder and by file to build/app/target-all/errors.txt.
# Kotlin is compiled first (it reads the Java files for their declarations); javac's own errors
# follow in a second pass, against what Kotlin could compile.
cd "$(dirname "$0")/.." || exit 1
out=build/app/target-all
mkdir -p "$out"
mvn -B -q install -DskipTests -pl build/android-deps -am >"$out/deps.log" 2>&1 || { tail -30 "$out/deps.log"; exit 1; }
mvn -B compile -pl build/app -Dset=all -Dapp.target="$PWD/$out" >"$out/kotlin.log" 2>&1
mvn -B compiler:compile@java-compile -pl build/app -Dset=all -Dapp.target="$PWD/$out" >"$out/java.log" 2>&1
python3 build/errors.py "$out/kotlin.log" "$out/java.log" >"$out/errors.txt"
head -60 "$out/errors.txt"
echo "all errors: $out/errors.txt"
