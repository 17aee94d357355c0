#!/usr/bin/env python3
"""Unpacks every AAR that maven-dependency-plugin copied into build/android-deps/target/aars and puts
its classes (classes.jar and libs/*.jar) into target/classes, so that they go on the class path with
this module's jar. build/prepare.py links their res/."""
import os, shutil, sys, zipfile

base = os.path.dirname(os.path.abspath(__file__))
files = os.path.join(base, "android-deps/target/aar-files")
aars = os.path.join(base, "android-deps/target/aars")
out = os.path.join(base, "android-deps/target/classes")
for d in (aars, out):
    if os.path.isdir(d):
        shutil.rmtree(d)
for f in sorted(os.listdir(files)):
    with zipfile.ZipFile(os.path.join(files, f)) as z:
        z.extractall(os.path.join(aars, f[:-len(".aar")]))
count = 0
for lib in sorted(os.listdir(aars)):
    jars = [os.path.join(aars, lib, "classes.jar")]
    libs = os.path.join(aars, lib, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for name in z.namelist():
                if name.endswith("/") or name.upper().startswith("META-INF/MANIFEST") or name.endswith((".SF", ".RSA", ".DSA")):
                    continue
                dest = os.path.join(out, name)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with open(dest, "wb") as fh:
                    fh.write(z.read(name))
        count += 1
print(f"aar_classes: classes of {count} jars from {len(os.listdir(aars))} AARs")
