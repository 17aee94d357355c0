#!/usr/bin/env python3
"""Prepares build/app before it compiles.

1. The compiled set: copies each file that build/compiled-set.txt names (files or folders under
   src/main/java) into build/app/target/compiled-src; with --all, every file of src/main/java.
   The first commit's R.java files are the shape of R and are never compiled: aapt2 writes R.
2. The resources: the res/ of every AAR that build/android-deps unpacked is linked with
   src/main/res and src/main/AndroidManifest.xml by aapt2 against Debian's framework-res.apk.
   R (the app's, each library's from its R.txt, and one for each other package of the app) lands in
   the compiled tree, the linked resources in target/resources.ap_, and com/android/tools/test_config.properties (read by
   Robolectric) in target/test-classes.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
JAVA = os.path.join(ROOT, "src/main/java")
APP = os.path.join(ROOT, "build/app")
TARGET = next((a.split("=", 1)[1] for a in sys.argv if a.startswith("--target=")), os.path.join(APP, "target"))
OUT = os.path.join(TARGET, "compiled-src")
AARS = os.path.join(ROOT, "build/android-deps/target/aars")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
SET_FILE = os.path.join(ROOT, "build/compiled-set.txt")
LEFT_OUT = os.path.join(ROOT, "build/left-out.txt")


def entries(path):
    if not os.path.exists(path):
        return []
    with open(path) as fh:
        return [l.split("#", 1)[0].strip() for l in fh if l.split("#", 1)[0].strip()]


def source_files(everything):
    left_out = set()
    for e in entries(LEFT_OUT):
        left_out.update(expand(e))
    chosen = []
    if everything:
        chosen = expand(".")
    else:
        set_file = next((a[2:] for a in sys.argv if a.startswith("--") and os.path.isfile(a[2:])), SET_FILE)
        for e in entries(set_file):
            if e.startswith("!"):
                drop = set(expand(e[1:]))
                chosen = [f for f in chosen if f not in drop]
            else:
                chosen.extend(expand(e))
    seen = set()
    result = []
    for f in chosen:
        if f in seen or f in left_out or os.path.basename(f) == "R.java":
            continue
        seen.add(f)
        result.append(f)
    return result


def expand(entry):
    full = os.path.normpath(os.path.join(JAVA, entry))
    if os.path.isfile(full):
        return [os.path.relpath(full, JAVA)]
    if not os.path.isdir(full):
        sys.exit(f"prepare: {entry} (in the compiled set) is neither a file nor a folder of src/main/java")
    found = []
    for d, _, files in os.walk(full):
        for n in files:
            if n.endswith((".kt", ".java")):
                found.append(os.path.relpath(os.path.join(d, n), JAVA))
    return sorted(found)


def copy_sources(files):
    if os.path.exists(OUT):
        shutil.rmtree(OUT)
    for f in files:
        dest = os.path.join(OUT, f)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(os.path.join(JAVA, f), dest)
    stubs = os.path.join(ROOT, "stubs/java")
    for d, _, names in os.walk(stubs):
        for n in names:
            dest = os.path.join(OUT, os.path.relpath(os.path.join(d, n), stubs))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(os.path.join(d, n), dest)
    print(f"prepare: {len(files)} source files in the compiled set, with the stand-ins of stubs/java")


def r_packages():
    """The packages whose R the sources import or hold, beside the app's own."""
    pkgs = set()
    imported = re.compile(r"^import ([\w.]+)\.R;?$", re.M)
    for d, _, files in os.walk(JAVA):
        if "R.java" in files:
            pkgs.add(os.path.relpath(d, JAVA).replace(os.sep, "."))
        for n in files:
            if n.endswith((".kt", ".java")):
                pkgs.update(imported.findall(open(os.path.join(d, n), encoding="utf-8", errors="replace").read()))
    return pkgs


def patch_res(src, dest):
    """Copies an AAR's res/ in a form that aapt2 of Android 10 links against API 29."""
    macros = {}
    for d, _, files in os.walk(src):
        for n in files:
            if n.endswith(".xml") and os.path.basename(d).startswith("values"):
                text = open(os.path.join(d, n), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for d, _, files in os.walk(src):
        folder = os.path.basename(d)
        v = re.search(r"-v(\d+)", folder)
        if v and int(v.group(1)) >= 30:
            continue
        for n in files:
            s = os.path.join(d, n)
            t = os.path.join(dest, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not n.endswith(".xml"):
                shutil.copyfile(s, t)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
            text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
            open(t, "w", encoding="utf-8").write(text)


def write_r_classes(app_package, java_out, symbols, libraries, own_packages):
    """R as Android's own build writes it: the app's full R; for each library, the symbols of its
    own R.txt with the app's values; for each other package of the app, an R whose classes extend
    the app's, so that they hold the same ids."""
    app_r = os.path.join(java_out, app_package.replace(".", "/"), "R.java")
    text = open(app_r, encoding="utf-8").read()
    text = re.sub(r"public static final class (\w+)", r"public static class \1", text)
    types = re.findall(r"public static class (\w+) \{", text)
    write_source(app_package, text)
    values = {}
    for line in open(symbols):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        values[(typ, name)] = value
    for pkg, r_txt in libraries.items():
        classes = {}
        for line in open(r_txt):
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) < 4:
                continue
            kind, typ, name, _ = parts
            value = values.get((typ, name), "{ }" if kind == "int[]" else "0")
            classes.setdefault(typ, []).append(f"        public static {'int[]' if kind == 'int[]' else 'final int'} {name} = {value};")
        body = "".join(f"    public static final class {t} {{\n" + "\n".join(f) + "\n    }\n" for t, f in sorted(classes.items()))
        write_source(pkg, f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    for pkg in sorted(own_packages):
        body = "".join(f"    public static final class {t} extends {app_package}.R.{t} {{}}\n" for t in types)
        write_source(pkg, f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
    print(f"prepare: R for {app_package}, {len(libraries)} libraries and {len(own_packages)} other packages of the app")


def write_source(pkg, text):
    dest = os.path.join(OUT, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    open(dest, "w", encoding="utf-8").write(text)


def test_manifest(source):
    """The manifest that Robolectric reads: the app's own, but while the Application class that it
    names is not in the compiled set, Robolectric creates a plain Application instead."""
    text = open(source, encoding="utf-8").read()
    m = re.search(r'<application[^>]*?android:name="([^"]+)"', text, re.S)
    if m:
        rel = m.group(1).replace(".", "/")
        if not any(os.path.exists(os.path.join(OUT, rel + ext)) for ext in (".kt", ".java")):
            print(f"prepare: {m.group(1)} is not in the compiled set: Robolectric creates a plain Application")
            text = text.replace(f'android:name="{m.group(1)}"', "", 1)
    path = os.path.join(TARGET, "AndroidManifest.xml")
    open(path, "w", encoding="utf-8").write(text)
    return path


def stable_ids(work):
    """The numeric ids that the code gives, one file a part under src/main/stable-ids/."""
    folder = os.path.join(ROOT, "src/main/stable-ids")
    path = os.path.join(work, "stable-ids.txt")
    with open(path, "w") as out:
        for n in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            out.write(open(os.path.join(folder, n)).read().rstrip("\n") + "\n")
    return path


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        sys.exit(f"prepare: {cmd[0]} {cmd[1]} failed")


def link_resources():
    work = os.path.join(TARGET, "res-work")
    if os.path.exists(work):
        shutil.rmtree(work)
    os.makedirs(work)
    flats, packages, assets, libraries = [], set(), [], {}
    libs = sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []
    for lib in libs:
        base = os.path.join(AARS, lib)
        manifest = os.path.join(base, "AndroidManifest.xml")
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.add(m.group(1))
                if os.path.exists(os.path.join(base, "R.txt")):
                    libraries[m.group(1)] = os.path.join(base, "R.txt")
        if os.path.isdir(os.path.join(base, "assets")):
            assets.append(os.path.join(base, "assets"))
        res = os.path.join(base, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        patched = os.path.join(work, "res", lib)
        patch_res(res, patched)
        flat = os.path.join(work, lib + ".zip")
        run(["aapt2", "compile", "--dir", patched, "-o", flat])
        flats.append(flat)
    own_res = os.path.join(ROOT, "src/main/res")
    own_flat = os.path.join(work, "app.zip")
    run(["aapt2", "compile", "--dir", own_res, "-o", own_flat])
    app_assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(app_assets):
        assets.insert(0, app_assets)
    manifest = test_manifest(os.path.join(ROOT, "src/main/AndroidManifest.xml"))
    app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    apk = os.path.join(TARGET, "resources.ap_")
    java_out = os.path.join(work, "r")
    symbols = os.path.join(work, "R.txt")
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", manifest, "-o", apk,
           "--java", java_out, "--output-text-symbols", symbols, "--auto-add-overlay",
           "--no-version-vectors", "--stable-ids", stable_ids(work)]
    for a in assets:
        cmd += ["-A", a]
    for f in flats:
        cmd += ["-R", f]
    cmd += ["-R", own_flat]
    run(cmd)
    write_r_classes(app_package, java_out, symbols, libraries, r_packages() - packages - {app_package})
    merged_assets = os.path.join(TARGET, "assets")
    if os.path.exists(merged_assets):
        shutil.rmtree(merged_assets)
    os.makedirs(merged_assets)
    for a in reversed(assets):
        shutil.copytree(a, merged_assets, dirs_exist_ok=True)
    config = os.path.join(TARGET, "test-classes/com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as fh:
        fh.write(f"android_merged_manifest={manifest}\n")
        fh.write(f"android_resource_apk={apk}\n")
        fh.write(f"android_merged_assets={merged_assets}\n")
        fh.write(f"android_custom_package={app_package}\n")
    print(f"prepare: resources of {len(flats)} libraries and the app linked")


def copy_tests(files):
    """The tests of src/test/java whose package, or a package below it, has code in the compiled set."""
    tests_out = os.path.join(TARGET, "compiled-test-src")
    if os.path.exists(tests_out):
        shutil.rmtree(tests_out)
    compiled = {os.path.dirname(f) for f in files}
    tests = os.path.join(ROOT, "src/test/java")
    count = 0
    for d, _, names in os.walk(tests):
        rel = os.path.relpath(d, tests)
        for n in names:
            if rel in compiled or any(c.startswith(rel + "/") for c in compiled):
                os.makedirs(os.path.join(tests_out, rel), exist_ok=True)
                shutil.copyfile(os.path.join(d, n), os.path.join(tests_out, rel, n))
                count += 1
    print(f"prepare: {count} test files whose package is in the compiled set")


if __name__ == "__main__":
    files = source_files("--all" in sys.argv)
    copy_sources(files)
    copy_tests(files)
    link_resources()
