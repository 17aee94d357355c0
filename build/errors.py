#!/usr/bin/env python3
"""Groups the compiler errors of Maven logs (kotlinc and javac) by folder and by file."""
import collections, re, sys

pattern = re.compile(r"^\[ERROR\] (?:file://)?(?:\S*?/compiled-src/)(\S+?\.(?:kt|java))(?::\[?(\d+)[:,](\d+)\]?)?:? (.*)$")
by_file = collections.defaultdict(list)
skipped = 0
for i, log in enumerate(sys.argv[1:]):
    if i > 0 and any(f.endswith(".kt") for f in by_file):
        # javac ran without the Kotlin classes (kotlinc failed): its errors are mostly about those
        skipped += sum(1 for line in open(log, errors="replace") if pattern.match(line.rstrip()))
        continue
    for line in open(log, errors="replace"):
        m = pattern.match(line.rstrip())
        if m:
            err = f"{m.group(2)}:{m.group(3)} {m.group(4)}"
            if err not in by_file[m.group(1)]:
                by_file[m.group(1)].append(err)
by_folder = collections.Counter()
for f, errs in by_file.items():
    by_folder[f.rsplit("/", 1)[0]] += len(errs)
print(f"{sum(map(len, by_file.values()))} errors in {len(by_file)} files")
if skipped:
    print(f"(Kotlin's; javac's {skipped} error lines are left out: it ran without the classes Kotlin failed to write)")
print("\n# by folder")
for folder, n in sorted(by_folder.items()):
    print(f"{n:6d} {folder}")
print("\n# by file")
for f in sorted(by_file):
    print(f"\n## {f} ({len(by_file[f])})")
    for e in by_file[f]:
        print("  " + e)
