#!/usr/bin/env python3
"""Writes the dependency list of build/android-deps/pom.xml from build/libraries.txt.

The poms of Google's Android libraries name AAR dependencies as jars and pin exact version
ranges that Maven can't reconcile. So the whole graph is resolved here once, the way Android's
own build does it (the highest version asked for wins, the type comes from each pom's packaging),
and the pom lists every library of the graph with its type, each with its own dependencies
excluded. Run it after changing build/libraries.txt.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return os.path.join(REPO, g.replace(".", "/"), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Has Maven download the poms (and their parents and imports) of these coordinates."""
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>"
                   f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
                   for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
            f'<artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>')
        p = subprocess.run(["mvn", "-q", "-B", "-f", os.path.join(d, "pom.xml"), "dependency:resolve"],
                           capture_output=True, text=True)
    if p.returncode and len(missing) > 1:
        for c in missing:
            fetch([c])
    elif p.returncode:
        print(f"resolve_deps: {':'.join(missing[0])} is not served; a version of it that is served is taken")


def text(el, tag):
    x = el.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            fetch([key])
            cls.cache[key] = Pom(g, a, v) if os.path.exists(pom_path(g, a, v)) else None
        return cls.cache[key]

    def __init__(self, g, a, v):
        root = ET.parse(pom_path(g, a, v)).getroot()
        self.packaging = text(root, "packaging") or "jar"
        parent = root.find(NS + "parent")
        self.props = {}
        self.managed = {}
        if parent is not None:
            p = Pom.get(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
            self.props.update(p.props)
            self.managed.update(p.managed)
        self.props.update({"project.groupId": g, "project.version": v, "pom.version": v, "version": v,
                           "project.artifactId": a, "groupId": g})
        props = root.find(NS + "properties")
        if props is not None:
            for e in props:
                self.props[e.tag.replace(NS, "")] = (e.text or "").strip()
        dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
        for d in (dm if dm is not None else []):
            dg, da, dv = (self.sub(text(d, t)) for t in ("groupId", "artifactId", "version"))
            if text(d, "scope") == "import":
                self.managed.update(Pom.get(dg, da, dv).managed)
            else:
                self.managed[(dg, da)] = dv
        self.deps = []
        ds = root.find(NS + "dependencies")
        for d in (ds if ds is not None else []):
            if text(d, "scope") in ("test", "provided", "system") or text(d, "optional") == "true":
                continue
            dg, da = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
            dv = self.sub(text(d, "version")) or self.managed.get((dg, da))
            self.deps.append((dg, da, dv))

    def sub(self, s):
        for _ in range(5):
            if s and "${" in s:
                s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def version_key(v):
    v = v.strip("[]()").split(",")[0]
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        if p.isdigit():
            key.append((2, int(p), ""))
        else:
            rank = {"alpha": 0, "beta": 0, "rc": 0}.get(re.sub(r"\d+", "", p.lower()), 1)
            key.append((rank, 0, p))
    return key + [(1, 0, "")]


def main():
    wanted, drops, aligned = [], [], []
    for line in open(os.path.join(ROOT, "build/libraries.txt")):
        line = line.split("#", 1)[0].strip()
        if line.startswith("-"):
            drops.append(re.compile(line[1:]))
        elif line.startswith("="):
            prefix, version = line[1:].split()
            aligned.append((prefix, version))
        elif line:
            wanted.append(tuple(line.split(":")[:3]))
    pinned = {(g, a): v for g, a, v in wanted}
    best = dict(pinned)
    queue = list(wanted)
    seen = set()
    while queue:
        fetch([c for c in queue if c not in seen])
        nxt = []
        for g, a, v in queue:
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            pom = Pom.get(g, a, v)
            for dg, da, dv in (pom.deps if pom else []):
                if dv is None:
                    continue
                dv = dv.strip("[]()").split(",")[0]
                if (dg, da) in pinned or any(d.search(f"{dg}:{da}") for d in drops):
                    continue
                served = os.path.exists(pom_path(dg, da, dv)) or Pom.get(dg, da, dv)
                if served and ((dg, da) not in best or version_key(dv) > version_key(best[(dg, da)])):
                    best[(dg, da)] = dv
                    nxt.append((dg, da, dv))
        queue = nxt
    for (g, a), v in list(best.items()):
        # a release group moves together, as Gradle aligns it
        for prefix, version in aligned:
            if f"{g}:{a}".startswith(prefix) and (g, a) not in pinned and os.path.exists(pom_path(g, a, version)) | bool(Pom.get(g, a, version)):
                best[(g, a)] = version
                break
        # a Kotlin Multiplatform library's Android or JVM variant stands for its root and its twin
        pom = Pom.get(g, a, best[(g, a)])
        variants = {(g, a + "-android"), (g, a + "-jvm")}
        if any((dg, da) in variants for dg, da, _ in (pom.deps if pom else [])) \
                or (a.endswith("-jvm") and (g, a[:-4] + "-android") in best):
            del best[(g, a)]
    lines = []
    for (g, a), v in sorted(best.items()):
        pom = Pom.get(g, a, v)
        if pom is None:
            sys.exit(f"resolve_deps: {g}:{a}:{v} is not served")
        if pom.packaging == "pom":
            continue
        t = "aar" if pom.packaging == "aar" else "jar"
        typ = f"\n            <type>aar</type>" if t == "aar" else ""
        lines.append(f"        <dependency>\n            <groupId>{g}</groupId>\n            <artifactId>{a}</artifactId>\n"
                     f"            <version>{v}</version>{typ}\n            <exclusions><exclusion><groupId>*</groupId>"
                     f"<artifactId>*</artifactId></exclusion></exclusions>\n        </dependency>")
    path = os.path.join(ROOT, "build/android-deps/pom.xml")
    pom = open(path).read()
    pom = re.sub(r"(<!-- resolved: begin -->\n).*?(\s*<!-- resolved: end -->)", lambda m: m.group(1) + "\n".join(lines) + m.group(2), pom, flags=re.S)
    open(path, "w").write(pom)
    print(f"resolve_deps: {len(lines)} libraries")


if __name__ == "__main__":
    main()
