"""Writes, for each AAR (its AndroidManifest.xml package, the names in its R.txt) and each stub
package (stubs/<package path>/R.txt, one `type name` a line), an R class with just those symbols at
the values aapt gave them in the merged R.txt."""
import os
import re
import sys

merged_txt, out_dir, aar_dir, stubs_dir = sys.argv[1:5]
merged = {}
for line in open(merged_txt):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    merged[(rtype, name)] = (kind, value)


def write_r(package, names):
    types = {}
    for rtype, name in names:
        if (rtype, name) in merged:
            types.setdefault(rtype, {})[name] = merged[(rtype, name)]
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(types):
        lines.append(f"  public static final class {rtype} {{")
        for name, (kind, value) in sorted(types[rtype].items()):
            lines.append(f"    public static final {kind} {name} = {value.strip().replace('{ ', '{').replace(' }', '}')};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write("\n".join(lines) + "\n")


packages = {}
for aar in sorted(os.listdir(aar_dir)):
    r_txt = os.path.join(aar_dir, aar, "R.txt")
    manifest = os.path.join(aar_dir, aar, "AndroidManifest.xml")
    if not os.path.exists(r_txt) or not os.path.exists(manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    packages.setdefault(package, set()).update(tuple(line.split()[1:3]) for line in open(r_txt) if line.strip())

for folder, _, files in os.walk(stubs_dir):
    if "R.txt" in files:
        package = os.path.relpath(folder, stubs_dir).replace(os.sep, ".")
        packages.setdefault(package, set()).update(tuple(line.split()) for line in open(os.path.join(folder, "R.txt")) if line.strip())
for package, names in packages.items():
    if package != "com.memohkfy.handnote":
        write_r(package, names)
