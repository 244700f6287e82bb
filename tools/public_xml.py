#!/usr/bin/env python3
"""Writes values/public.xml under OUT_RES so that every resource the committed R classes name,
and that one of the resource folders defines, keeps the id its R class gives it (aapt1 honours public.xml).
usage: public_xml.py OUT_RES R.java... -- RES_DIR..."""
import os, re, sys

args = sys.argv[1:]
out, r_files, res_dirs = args[0], args[1:args.index('--')], args[args.index('--') + 1:]
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'array': 'array',
              'string-array': 'array', 'integer-array': 'array', 'attr': 'attr', 'bool': 'bool',
              'integer': 'integer', 'plurals': 'plurals', 'drawable': 'drawable', 'fraction': 'fraction'}

defined = set()  # (type, real name)
for res in res_dirs:
    for folder in sorted(os.listdir(res)) if os.path.isdir(res) else []:
        kind = folder.split('-')[0]
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            text = open(path, encoding='utf-8', errors='replace').read() if name.endswith('.xml') else ''
            if kind == 'values':
                for tag, n in re.findall(r'<([a-z-]+)\s[^>]*?\bname="([^"]+)"', text):
                    if tag in VALUE_TAGS:
                        defined.add((VALUE_TAGS[tag], n))
                for t, n in re.findall(r'<item\s+type="([^"]+)"\s+name="([^"]+)"', text):
                    defined.add((t, n))
                for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="([^"]+)"', text):
                    defined.add((t, n))
            else:
                defined.add((kind, name.split('.')[0]))
            defined.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text))

by_r_name = {(t, n.replace('.', '_')): n for t, n in defined}
ids = {}
for r in r_files:
    kind = None
    for line in open(r, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        # aapt1 keeps attr as type 0x01, so the attr ids that aapt2 gave CardView's R can't be kept
        if m and kind not in ('styleable', 'attr') and (kind, m.group(1)) in by_r_name:
            ids[(kind, by_r_name[(kind, m.group(1))])] = int(m.group(2), 0)

os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(ids.items(), key=lambda e: e[1]):
        if kind == 'id':  # ids made by @+id in another folder's layouts are not yet known here
            f.write(f'    <item type="id" name="{name}"/>\n')
        f.write(f'    <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n')
    f.write('</resources>\n')
